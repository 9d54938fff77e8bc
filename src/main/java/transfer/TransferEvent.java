package transfer;

import androidx.compose.runtime.internal.StabilityInferred;

import core.UiComponent;

import unnamed.ComposeNodeUpdater;

import kotlin.jvm.internal.DefaultConstructorMarker;

import wd.Intrinsics;

/**
 * Root of the transfer-screen events. Idle and Done do not override equals, so they compare by
 * identity and their INSTANCE singletons should be used.
 */
@StabilityInferred(parameters = 0)
public abstract class TransferEvent  {

    public TransferEvent(DefaultConstructorMarker marker) {
    }

    public TransferEvent() {
    }


    /**
     * This event carries no value. Any two instances are equal, and toString always reports
     * value=null.
     */
    @StabilityInferred(parameters = 0)
    public static final class OnPinCodeValueChange extends TransferEvent {

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OnPinCodeValueChange)) return false;

            // The value is always null here
            return Intrinsics.areEqual(null, null);
        }

        @Override
        public int hashCode() {
            throw new NullPointerException();
        }

        @Override
        public String toString() {
            return "OnPinCodeValueChange(value=null)";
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
     * target is initialised to null and neither constructor assigns it. Every Navigate is
     * therefore equal to every other and hashes to 0.
     */
    @StabilityInferred(parameters = 0)
    public static final class Navigate extends TransferEvent {
        public final String target = null;

        public Navigate() {
            super(null);
        }

        public Navigate(String target, int flags) {
            super(null);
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

        /**
         * Callers must pass a non-null component, because hashCode dereferences it directly.
         */
        public ShowError(UiComponent uiComponent) {
            super(null);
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
            StringBuilder q = ComposeNodeUpdater.newBuilder("Error(uiComponent=");
            q.append(this.uiComponent);
            q.append(')');
            return q.toString();
        }
    }
}
