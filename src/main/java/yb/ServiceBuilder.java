package yb;

/** Marks the builder of the service components. */
public interface ServiceBuilder {
}
