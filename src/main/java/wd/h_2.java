package wd;

/**
 * Short names of Kotlin's null and equality checks, as the state classes and use cases call them.
 */
public final class h_2 {
    /** Whether both are null or equal. */
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void f(Object value, String parameterName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, parameterName);
    }
}
