package unnamed;

/** Names of the {@link DataClassHelper} steps as some state classes call them. */
public final class ComponentStringHelpers {
    public static String finishWithComponent(StringBuilder builder, Object value, char close) {
        return DataClassHelper.finishToString(builder, value, close);
    }
}
