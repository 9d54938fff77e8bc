package j0;

/** A bill use case the bills interactors are given; it has no members yet. */
public final class b {
}
