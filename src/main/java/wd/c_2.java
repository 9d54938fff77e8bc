package wd;

/**
 * Type of the unused marker parameter of the event classes' base constructors; callers pass null.
 */
public final class c_2 {
    private c_2() {
    }
}
