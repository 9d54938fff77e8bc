/*
 * Linear scan for an int in an array; an empty array yields false.
 */
package util;

import androidx.annotation.NonNull;

public final class IntArrays {
    public static boolean containsInt(@NonNull int[] array, int i) {
        for (int element : array) {
            if (element == i) {
                return true;
            }
        }
        return false;
    }
}
