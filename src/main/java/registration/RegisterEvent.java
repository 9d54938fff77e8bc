/*
 * Defines the registration flow's events: the Idle and Done singletons, and ShowError, which
 * carries a UiComponent. Idle and Done keep Object's identity equality and each exposes a shared
 * INSTANCE, while ShowError compares and hashes by its component.
 */
package registration;

import androidx.compose.runtime.internal.StabilityInferred;

import core.UiComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class RegisterEvent {

    @StabilityInferred(parameters = 0)
    public static final class Idle extends RegisterEvent {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Done extends RegisterEvent {
        public static final Done INSTANCE = new Done();

        public Done() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ShowError extends RegisterEvent {
        public final UiComponent uiComponent;

        /**
         * A null component is rejected here, so hashCode can always call uiComponent.hashCode().
         */
        public ShowError(UiComponent uiComponent) {
            super(null);
            Intrinsics.checkNotNullParameter(uiComponent, "uiComponent");
            this.uiComponent = uiComponent;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if ( !(o instanceof ShowError)) return false;

            ShowError showError = (ShowError) o;

            return Intrinsics.areEqual(this.uiComponent, showError.uiComponent);
        }

        @Override
        public int hashCode() {
            return this.uiComponent.hashCode();
        }

        @Override
        public String toString() {
            // Prints as Error(uiComponent=...), not ShowError(...).
            StringBuilder q = new StringBuilder("Error(uiComponent=");
            q.append(this.uiComponent);
            q.append(')');
            return q.toString();
        }
    }

    /**
     * The marker is ignored and each subclass passes null for it; neither constructor gives the
     * base class any state.
     */
    public RegisterEvent(DefaultConstructorMarker marker) {
    }

    public RegisterEvent() {
    }
}
