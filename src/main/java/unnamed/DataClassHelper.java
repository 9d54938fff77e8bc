/*
 * Provides shared helper steps for data-class style hashCode and toString.
 */
package unnamed;

/**
 * The two steps of a data class's hashCode and toString: fold a field into the hash, and end the
 * text with the last field and the closing character.
 */
public final class DataClassHelper {
    /** (acc + hash of value) * multiplier; a null value hashes to 0. */
    public static int addHash(Object value, int acc, int multiplier) {
        // With acc 0 and multiplier 31, a value hashing to 97 gives 3007. A null value with acc 5
        // gives 155. Overflow wraps silently.
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String finishToString(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
