/*
 * Defines the events of the transfer confirmation flow: a pin text change, navigation with an
 * optional target, the Idle and Done singletons, and ShowError with a UiComponent. The events that
 * carry a value compare and hash by their single field. Idle and Done keep identity equality and
 * each exposes an INSTANCE.
 */
package transfer;

import androidx.compose.runtime.internal.StabilityInferred;

import core.UiComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class TransferEvent  {

    /**
     * Subclasses call this with null, and the marker is not stored.
     */
    public TransferEvent(DefaultConstructorMarker marker) {
    }

    public TransferEvent() {
    }


    /**
     * Carries the typed pin. Two changes with the same text are equal.
     */
    @StabilityInferred(parameters = 0)
    public static final class OnPinCodeValueChange extends TransferEvent {
        public final String value;

        /**
         * value is stored without a null check. equals tolerates a null value, but hashCode would
         * then throw.
         */
        public OnPinCodeValueChange(String value) {
            super(null);
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OnPinCodeValueChange)) return false;

            return Intrinsics.areEqual(this.value, ((OnPinCodeValueChange) o).value);
        }

        @Override
        public int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public String toString() {
            return "OnPinCodeValueChange(value=" + this.value + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Idle extends TransferEvent {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    /**
     * A null target, the default, hashes to 0.
     */
    @StabilityInferred(parameters = 0)
    public static final class Navigate extends TransferEvent {
        public final String target;

        public Navigate() {
            this(null, 1);
        }

        /**
         * Bit 1 of flags discards the given target and stores null. Navigate("x", 0) keeps "x",
         * while Navigate("x", 1) holds null, as does the no-argument constructor.
         */
        public Navigate(String target, int flags) {
            super(null);
            this.target = (flags & 1) != 0 ? null : target;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Navigate)) return false;

            Navigate that = (Navigate) o;

            return Intrinsics.areEqual(this.target, that.target);
        }

        @Override
        public int hashCode() {
            return this.target == null ? 0 : this.target.hashCode();
        }

        @Override
        public String toString() {
            // Prints with the prefix OnNavigate, not Navigate.
            return "OnNavigate(target=" + this.target + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Done extends TransferEvent {
        public static final Done INSTANCE = new Done();

        public Done() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ShowError extends TransferEvent {
        public final UiComponent uiComponent;

        public ShowError(UiComponent uiComponent) {
            super(null);
            // Unlike RegisterEvent.ShowError, this one does not null-check uiComponent. A null
            // component is accepted and equals another null one, but hashCode would throw.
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
}
