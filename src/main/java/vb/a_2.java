package vb;

/** The lifecycle of what outlives an activity across configuration changes. */
public interface a_2 {
}
