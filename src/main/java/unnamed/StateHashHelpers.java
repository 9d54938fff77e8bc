package unnamed;

/** Names of the {@link DataClassHelper} steps as some state classes call them. */
public final class StateHashHelpers {
    public static int combineHash(Object value, int acc, int multiplier) {
        return DataClassHelper.addHash(value, acc, multiplier);
    }
}
