package unnamed;

/** Names of the {@link DataClassHelper} steps as some state classes call them. */
public final class ColumnMeasurePolicies {
    public static int combineHash(Object value, int acc, int multiplier) {
        return DataClassHelper.addHash(value, acc, multiplier);
    }

    public static int foldHash(Object value, int acc, int multiplier) {
        return DataClassHelper.addHash(value, acc, multiplier);
    }

    public static String appendValue(StringBuilder builder, Object value, char close) {
        return DataClassHelper.finishToString(builder, value, close);
    }
}
