package ob;

/** A bill use case the bills interactors are given; it has no members yet. */
public final class c_2 {
}
