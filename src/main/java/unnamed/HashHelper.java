package unnamed;

/** Names of the {@link DataClassHelper} steps as some state classes call them. */
public final class HashHelper {
    public static int addHash(Object value, int acc, int multiplier) {
        return DataClassHelper.addHash(value, acc, multiplier);
    }
}
