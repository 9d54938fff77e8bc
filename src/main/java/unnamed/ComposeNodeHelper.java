package unnamed;

/** Names of the {@link DataClassHelper} steps as some state classes call them. */
public final class ComposeNodeHelper {
    public static int hashStep(Object value, int acc, int multiplier) {
        return DataClassHelper.addHash(value, acc, multiplier);
    }

    public static int hashField(Object value, int acc, int multiplier) {
        return DataClassHelper.addHash(value, acc, multiplier);
    }

    public static int hashList(Object value, int acc, int multiplier) {
        return DataClassHelper.addHash(value, acc, multiplier);
    }

    public static int listHashStep(Object value, int acc, int multiplier) {
        return DataClassHelper.addHash(value, acc, multiplier);
    }

    public static int mixHash(Object value, int acc, int multiplier) {
        return DataClassHelper.addHash(value, acc, multiplier);
    }

    public static String appendObjectAndClose(StringBuilder builder, Object value, char close) {
        return DataClassHelper.finishToString(builder, value, close);
    }

    public static String appendStringAndClose(StringBuilder builder, Object value, char close) {
        return DataClassHelper.finishToString(builder, value, close);
    }

    public static String appendText(StringBuilder builder, Object value, char close) {
        return DataClassHelper.finishToString(builder, value, close);
    }

    public static String appendTextAndClose(StringBuilder builder, Object value, char close) {
        return DataClassHelper.finishToString(builder, value, close);
    }

    public static String appendValueAndClose(StringBuilder builder, Object value, char close) {
        return DataClassHelper.finishToString(builder, value, close);
    }
}
