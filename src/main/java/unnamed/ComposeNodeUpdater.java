package unnamed;

/** Names of the {@link DataClassHelper} steps as some state classes call them. */
public final class ComposeNodeUpdater {
    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder toStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendBoolean(StringBuilder builder, Object value, char close) {
        return DataClassHelper.finishToString(builder, value, close);
    }

    public static String appendInt(StringBuilder builder, Object value, char close) {
        return DataClassHelper.finishToString(builder, value, close);
    }

    public static String appendString(StringBuilder builder, Object value, char close) {
        return DataClassHelper.finishToString(builder, value, close);
    }
}
