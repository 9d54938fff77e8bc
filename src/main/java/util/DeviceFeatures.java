/*
 * Answers two device-feature questions from the package manager, caching each answer in a static
 * field on first use so later calls skip the lookup.
 */
package util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DeviceFeatures {

    @Nullable
    public static Boolean isCnGoogleCache = null;

    @Nullable
    public static Boolean isWatchCache = null;

    /**
     * On a watch below API 24 this returns true without reading the feature. Otherwise it returns
     * true only when the cn.google feature is present and the level is below 26 or at least 30, so
     * a device with the feature on API 28 gets false.
     */
    @TargetApi(26)
    public static boolean isCnGoogleAvailable(@NonNull Context context) {
        boolean isApi24OrLater = Build.VERSION.SDK_INT >= 24;
        if (!isWatch(context) || isApi24OrLater) {
            if (isCnGoogleCache == null) {
                isCnGoogleCache = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
            }
            if (!isCnGoogleCache.booleanValue() || (SdkVersions.isApi26OrLater() && Build.VERSION.SDK_INT < 30)) {
                return false;
            }
        }
        return true;
    }

    @TargetApi(20)
    public static boolean isWatch(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (isWatchCache == null) {
            isWatchCache = Boolean.valueOf(packageManager.hasSystemFeature("android.hardware.type.watch"));
        }
        return isWatchCache.booleanValue();
    }
}
