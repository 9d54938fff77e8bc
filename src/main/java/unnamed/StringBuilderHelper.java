package unnamed;

/** Names of the {@link DataClassHelper} steps as some state classes call them. */
public final class StringBuilderHelper {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
