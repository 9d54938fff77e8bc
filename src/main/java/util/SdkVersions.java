/*
 * Compares the running API level with 26 and 28; the annotations let lint treat each call as a
 * version check.
 */
package util;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;

public final class SdkVersions {
    @ChecksSdkIntAtLeast(api = 26)
    public static boolean isApi26OrLater() {
        return Build.VERSION.SDK_INT >= 26;
    }

    @ChecksSdkIntAtLeast(api = 28)
    public static boolean isApi28OrLater() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
