package wd;

/**
 * Kotlin's null and equality checks under the names some state classes call them.
 */
public final class Intrinsics {
    public static boolean a(Object first, Object second) {
        return h_2.a(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return h_2.a(first, second);
    }

    public static void f(Object value, String parameterName) {
        h_2.f(value, parameterName);
    }
}
