/*
 * Colors a window's status and navigation bars and sets whether their icons draw dark, for the
 * window of the Activity that hosts a given view. The constructor resolves that window and the
 * view's insets controller once; either may be null, and each method skips the steps that need a
 * missing one. Each apply method first requests the icon appearance. Then, if a window exists, it
 * sets the bar color, passing it through the supplied transform when dark icons were asked for but
 * the controller does not report them in effect. applySystemBarColors applies one color to both
 * bars, status bar first.
 */
package systembars;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SystemBarsController {
    public final WindowInsetsControllerCompat insetsController;
    public final View view;
    public final Window window;

    public SystemBarsController(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        Window window2 = null;
        // Unwraps base contexts until an Activity appears; if the chain ends at a context that is
        // not a ContextWrapper, no Activity was found and window stays null.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                break;
            } else if (context instanceof Activity) {
                window2 = ((Activity) context).getWindow();
                break;
            } else {
                Context baseContext = ((ContextWrapper) context).getBaseContext();
                Intrinsics.checkNotNullExpressionValue(baseContext, "context.baseContext");
                context = baseContext;
            }
        }
        this.window = window2;
        // ViewCompat may return null here, so each use below is null-guarded.
        this.insetsController = ViewCompat.getWindowInsetsController(this.view);
    }

    /**
     * color is a packed Compose color; contrastEnforced only takes effect on API 29 and later,
     * where the platform setter exists.
     */
    public final void applyNavigationBarColor(long color, boolean darkIcons, boolean contrastEnforced, Function1<? super Color, Color> transformColorForLightContent) {
        int lightAppearance = 0;
        WindowInsetsControllerCompat windowInsetsControllerCompat = this.insetsController;
        if (windowInsetsControllerCompat != null) {
            windowInsetsControllerCompat.setAppearanceLightNavigationBars(darkIcons);
        }
        if (Build.VERSION.SDK_INT >= 29) {
            Window window2 = this.window;
            if (window2 != null) {
                window2.setNavigationBarContrastEnforced(contrastEnforced);
            }
        }
        Window window3 = this.window;
        if (window3 != null) {
            if (darkIcons) {
                WindowInsetsControllerCompat windowInsetsControllerCompat2 = this.insetsController;
                if (windowInsetsControllerCompat2 != null) {
                    // With no controller lightAppearance stays 0, so a darkIcons request with a
                    // null controller always leads to the transformed color.
                    lightAppearance = windowInsetsControllerCompat2.isAppearanceLightNavigationBars() ? 1 : 0;
                }
                // Dark icons could not be applied, so the color is adjusted instead.
                if (lightAppearance == 0) {
                    color = ComposeColors.transform(transformColorForLightContent, color);
                }
            }
            // When darkIcons is false the color reaches the window unchanged.
            window3.setNavigationBarColor(ComposeColors.toArgb(color));
        }
    }

    public final void applyStatusBarColor(long color, boolean darkIcons, Function1<? super Color, Color> transformColorForLightContent) {
        Intrinsics.checkNotNullParameter(transformColorForLightContent, "transformColorForLightContent");
        int lightAppearance = 0;
        WindowInsetsControllerCompat windowInsetsControllerCompat = this.insetsController;
        if (windowInsetsControllerCompat != null) {
            windowInsetsControllerCompat.setAppearanceLightStatusBars(darkIcons);
        }
        Window window2 = this.window;
        if (window2 != null) {
            if (darkIcons) {
                WindowInsetsControllerCompat windowInsetsControllerCompat2 = this.insetsController;
                if (windowInsetsControllerCompat2 != null) {
                    lightAppearance = windowInsetsControllerCompat2.isAppearanceLightStatusBars() ? 1 : 0;
                }
                // Dark icons could not be applied, so the color is adjusted instead.
                if (lightAppearance == 0) {
                    color = ComposeColors.transform(transformColorForLightContent, color);
                }
            }
            window2.setStatusBarColor(ComposeColors.toArgb(color));
        }
    }

    /**
     * Status bar first, then navigation bar, both with the same color and transform.
     */
    public final void applySystemBarColors(long color, boolean darkIcons, boolean contrastEnforced, Function1 transformColorForLightContent) {
        Intrinsics.checkNotNullParameter(transformColorForLightContent, "transformColorForLightContent");
        applyStatusBarColor(color, darkIcons, transformColorForLightContent);
        applyNavigationBarColor(color, darkIcons, contrastEnforced, transformColorForLightContent);
    }
}
