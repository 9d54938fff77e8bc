package unnamed;

/** Names of the {@link DataClassHelper} steps as some state classes call them. */
public final class DataClassHelpers {
    public static int combineHash(Object value, int acc, int multiplier) {
        return DataClassHelper.addHash(value, acc, multiplier);
    }

    public static int combineListHash(Object value, int acc, int multiplier) {
        return DataClassHelper.addHash(value, acc, multiplier);
    }

    public static String finishWithObject(StringBuilder builder, Object value, char close) {
        return DataClassHelper.finishToString(builder, value, close);
    }

    public static String finishWithString(StringBuilder builder, Object value, char close) {
        return DataClassHelper.finishToString(builder, value, close);
    }
}
