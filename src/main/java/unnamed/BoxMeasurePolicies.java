package unnamed;

/** Names of the {@link DataClassHelper} steps as some state classes call them. */
public final class BoxMeasurePolicies {
    public static int combineHash(Object value, int acc, int multiplier) {
        return DataClassHelper.addHash(value, acc, multiplier);
    }

    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return DataClassHelper.finishToString(builder, value, close);
    }

    public static String appendObject(StringBuilder builder, Object value, char close) {
        return DataClassHelper.finishToString(builder, value, close);
    }

    public static String appendObjectAndClose(StringBuilder builder, Object value, char close) {
        return DataClassHelper.finishToString(builder, value, close);
    }
}
