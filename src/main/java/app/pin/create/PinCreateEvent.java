/*
 * Defines the events the PIN-setting flow can raise. Continue and Dismiss carry no data and are
 * shared as singletons. Error carries a UiComponent, and two text-change events carry the typed
 * string for the new PIN and for its confirmation. Events with data compare, hash and print by
 * their single field, so two events holding the same text are equal. Every subclass reaches the
 * base class through the marker constructor by passing null.
 */
package app.pin.create;

import androidx.compose.runtime.internal.StabilityInferred;

import core.UiComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DataClassHelper;

@StabilityInferred(parameters = 0)
public abstract class  PinCreateEvent {

    @StabilityInferred(parameters = 0)
    public static final class Continue extends PinCreateEvent {
        /**
         * Continue has no fields and does not override equals, so equality is by identity;
         * dispatch and compare against INSTANCE rather than a fresh instance.
         */
        public Continue() {
            super(null);
        }
        public static final PinCreateEvent.Continue INSTANCE = new PinCreateEvent.Continue();
    }

    @StabilityInferred(parameters = 0)
    public static final class Dismiss extends PinCreateEvent {
        public Dismiss() {
            super(null);
        }
        public static final PinCreateEvent.Dismiss INSTANCE = new PinCreateEvent.Dismiss();
    }

    @StabilityInferred(parameters = 0)
    public static final class Error extends PinCreateEvent {

        /**
         * Equality and hash depend only on this component; equals accepts null through areEqual,
         * but hashCode dereferences it and would throw on null.
         */
        public final UiComponent uiComponent;

        public Error(UiComponent uiComponent) {
            super(null);
            this.uiComponent = uiComponent;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PinCreateEvent.Error)) {
                return false;
            }
            PinCreateEvent.Error error = (PinCreateEvent.Error) other;
            return Intrinsics.areEqual(this.uiComponent, error.uiComponent);
        }

        public int hashCode() {
            return this.uiComponent.hashCode();
        }

        public String toString() {
            return DataClassHelper.finishToString(new StringBuilder("Error(uiComponent="), this.uiComponent, ')');
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class NewPinValueChange extends PinCreateEvent {

        /**
         * Raw text from the new-PIN field, held as given; the same null rule as Error applies to
         * equals and hashCode.
         */
        public final String value;

        public NewPinValueChange(String value) {
            super(null);
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PinCreateEvent.NewPinValueChange)) {
                return false;
            }
            PinCreateEvent.NewPinValueChange newPinValueChange = (PinCreateEvent.NewPinValueChange) other;
            return Intrinsics.areEqual(this.value, newPinValueChange.value);
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            // Prints under the label OnNewPINValueChange rather than the class name, which matters
            // when matching log output.
            return DataClassHelper.finishToString(new StringBuilder("OnNewPINValueChange(value="), this.value, ')');
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ConfirmNewPinValueChange extends PinCreateEvent {

        public final String value;

        public ConfirmNewPinValueChange(String value) {
            super(null);
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PinCreateEvent.ConfirmNewPinValueChange)) {
                return false;
            }
            PinCreateEvent.ConfirmNewPinValueChange confirmNewPinValueChange = (PinCreateEvent.ConfirmNewPinValueChange) other;
            return Intrinsics.areEqual(this.value, confirmNewPinValueChange.value);
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            // Likewise prints as OnConfirmNewPINValueChange, not ConfirmNewPinValueChange.
            return DataClassHelper.finishToString(new StringBuilder("OnConfirmNewPINValueChange(value="), this.value, ')');
        }
    }

    public PinCreateEvent() {
    }

    /**
     * Every subclass's super(null) resolves here; the marker is ignored and construction falls
     * through to the no-argument constructor.
     */
    public PinCreateEvent(DefaultConstructorMarker marker) {
        this();
    }
}
