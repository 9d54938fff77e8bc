/*
 * Events the registration screen can emit: a date-of-birth change carrying an Android Context,
 * navigation to a target, back, an error with a UI component, and submit. Events with a field
 * compare, hash and print by that field. Back and submit have no fields, expose shared INSTANCE
 * objects, and keep Object identity equality.
 */
package ui.registration;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import core.UiComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class RegistrationEvent {

    @StabilityInferred(parameters = 0)
    public static final class OnDateOfBirthValueChange extends RegistrationEvent {
        /**
         * The event holds this Context, which keeps it reachable for as long as the event is held.
         */
        public final Context context;

        public OnDateOfBirthValueChange(Context context) {
            super(null);
            // context must be non-null; equality then rests on the Context's own equals.
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnDateOfBirthValueChange)) {
                return false;
            }
            OnDateOfBirthValueChange onDateOfBirthValueChange = (OnDateOfBirthValueChange) other;
            if (!Intrinsics.areEqual(this.context, onDateOfBirthValueChange.context)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash comes straight from the Context, consistent with equals.
            return this.context.hashCode();
        }

        @Override
        public String toString() {
            return "OnDateOfBirthValueChange(context=" + this.context + ')';
        }
    }

    public RegistrationEvent() {
    }

    /**
     * Subclasses pass null; the marker only selects this constructor.
     */
    public RegistrationEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    @StabilityInferred(parameters = 0)
    public static final class OnNavigate extends RegistrationEvent {
        public final String target;

        public OnNavigate(String target) {
            super(null);
            // target must be non-null, which hashCode below relies on.
            Intrinsics.checkNotNullParameter(target, "target");
            this.target = target;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnNavigate)) {
                return false;
            }
            OnNavigate onNavigate = (OnNavigate) other;
            // Two navigate events are equal when their target strings are equal.
            if (!Intrinsics.areEqual(this.target, onNavigate.target)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hash of the target string, consistent with equals.
            return this.target.hashCode();
        }

        @Override
        public String toString() {
            return "OnNavigate(target=" + this.target + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnBack extends RegistrationEvent {
        /**
         * Shared back event; a separately built OnBack would not compare equal to it.
         */
        public static final OnBack INSTANCE = new OnBack();

        public OnBack() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnError extends RegistrationEvent {
        public final UiComponent uiComponent;

        public OnError(UiComponent uiComponent) {
            super(null);
            // uiComponent is stored without a check; equals copes with null through areEqual,
            // while hashCode calls uiComponent.hashCode().
            this.uiComponent = uiComponent;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnError)) {
                return false;
            }
            OnError onError = (OnError) other;
            if (!Intrinsics.areEqual(this.uiComponent, onError.uiComponent)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.uiComponent.hashCode();
        }

        @Override
        public String toString() {
            // Printed under the label Error rather than the class name.
            return "Error(uiComponent=" + this.uiComponent + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnSubmit extends RegistrationEvent {
        /**
         * Shared submit event with identity equality, like OnBack.
         */
        public static final OnSubmit INSTANCE = new OnSubmit();

        public OnSubmit() {
            super(null);
        }
    }
}
