package yb;

/** Marks the builder of the activity-retained components. */
public interface ActivityRetainedBuilder {
}
