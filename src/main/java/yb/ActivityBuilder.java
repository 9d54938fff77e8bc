package yb;

/** Marks the builder of the activity components. */
public interface ActivityBuilder {
}
