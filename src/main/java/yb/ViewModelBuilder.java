package yb;

/** Marks the builder of the view-model components. */
public interface ViewModelBuilder {
}
