/*
 * Models navigation requests as a fixed set of nested subclasses. NavigateTo carries a target
 * Screen. Dismiss, NavigateBack and NavigateHome hold no data and each exposes a shared INSTANCE.
 * NavigateTo and NavigationError define value equality, while the three data-free kinds keep
 * Object identity equality.
 */
package app.ui.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import com.a2a.wallet.components.ui.navigation.screen.Screen;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation events.
 */
@StabilityInferred(parameters = 0)
public abstract class NavigationEvent {

    /**
     * The marker argument is ignored. Every subclass passes null to it, so both constructors build
     * the same empty base.
     */
    public NavigationEvent(DefaultConstructorMarker marker) {
    }

    public NavigationEvent() {

    }

    @StabilityInferred(parameters = 0)
    public static final class NavigateTo extends NavigationEvent {

        /**
         * This may be null, either through the no-argument constructor or when bit 1 of the mask
         * is set.
         */
        public final Screen screen;

        static {
            // Touches Screen's companion so that class gets initialised.
            Screen.Companion companion = Screen.Companion;
        }

        public NavigateTo() {
            super(null);
            this.screen = null;
        }

        /**
         * Bit 1 of mask discards the given screen. For example, mask 1 gives a null screen and
         * mask 0 keeps the argument.
         */
        public NavigateTo(Screen screen, int mask) {
            super(null);
            this.screen = (mask & 1) != 0 ? null : screen;
        }

        public NavigateTo(Screen screen) {
            super(null);
            this.screen = screen;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("OnNavigate(screen=");
            builder.append(this.screen);
            builder.append(')');
            return builder.toString();
        }


        @Override
        public int hashCode() {
            // A null screen hashes to 0. This matches equals, where Intrinsics.areEqual treats two
            // null screens as equal.
            return screen == null ? 0 : screen.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (!(object instanceof NavigateTo)) {
                return false;
            }

            NavigateTo other = (NavigateTo) object;
            if (!Intrinsics.areEqual(this.screen, other.screen)) {
                return false;
            }

            return true;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Dismiss extends NavigationEvent {
        /**
         * Dismiss has no equals override, so two Dismiss objects are equal only when they are the
         * same object. INSTANCE is the shared one, and the same holds for NavigateBack and
         * NavigateHome.
         */
        public static final Dismiss INSTANCE = new Dismiss();

        public Dismiss() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class NavigateBack extends NavigationEvent {
        public static final NavigateBack INSTANCE = new NavigateBack();

        public NavigateBack() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class NavigateHome extends NavigationEvent {
        public static final NavigateHome INSTANCE = new NavigateHome();

        public NavigateHome() {
            super(null);
        }
    }

    /**
     * This class has no fields, so every NavigationError equals every other NavigationError,
     * hashes to 0 and prints the same fixed text.
     */
    @StabilityInferred(parameters = 0)
    public static final class NavigationError extends NavigationEvent {

        @Override
        public String toString() {
            return "Error(uiComponent=null)";
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (!(object instanceof NavigationError)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            }

            return true;
        }
    }
}
