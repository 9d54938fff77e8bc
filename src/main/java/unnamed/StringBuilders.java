package unnamed;

/** Names of the {@link DataClassHelper} steps as some state classes call them. */
public final class StringBuilders {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
