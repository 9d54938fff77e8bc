/*
 * Defines the events a local-bank transfer screen can raise: a bank choice carrying a possibly
 * null bank, an error carrying a non-null UiComponent, a navigation event, and the singleton
 * Dismiss and Idle events. Every subclass calls super(null), which selects the constructor taking
 * a DefaultConstructorMarker; both constructors do nothing.
 */
package bank.transfer.state;

import androidx.compose.runtime.internal.StabilityInferred;

import com.a2a.wallet.data_source.temp.dto.response.LocalBank;

import core.NavigationRequest;
import core.UiComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class TransferEvent {
    public TransferEvent() {
    }

    @StabilityInferred(parameters = 0)
    public static final class BankSelected extends TransferEvent {
        public final LocalBank bank;

        /**
         * The bank may be null; equals treats two null banks as equal and hashCode maps null to 0.
         */
        public BankSelected(LocalBank localBank) {
            super(null);
            this.bank = localBank;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BankSelected)) {
                return false;
            }
            BankSelected bankSelected = (BankSelected) other;
            return Intrinsics.areEqual(this.bank, bankSelected.bank);
        }

        public int hashCode() {
            return this.bank == null ? 0 : this.bank.hashCode();
        }

        public String toString() {
            return "OnBankSelected(value=" + this.bank + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Dismiss extends TransferEvent {
        /**
         * Dismiss has no equals override, so it compares by identity and a freshly constructed
         * Dismiss never equals INSTANCE.
         */
        public static final Dismiss INSTANCE = new Dismiss();

        public Dismiss() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Error extends TransferEvent {
        public final UiComponent uiComponent;

        public Error(UiComponent uiComponent) {
            super(null);
            // Rejected when null, so hashCode below can dereference it without a check.
            Intrinsics.checkNotNullParameter(uiComponent, "uiComponent");
            this.uiComponent = uiComponent;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            Error error = (Error) other;
            return Intrinsics.areEqual(this.uiComponent, error.uiComponent);
        }

        public int hashCode() {
            return this.uiComponent.hashCode();
        }

        public String toString() {
            return "Error(uiComponent=" + this.uiComponent + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Idle extends TransferEvent {
        /**
         * Compared by identity like Dismiss, so checks must use INSTANCE.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Navigate extends TransferEvent {
        /**
         * Fixed at null by its initializer, so every Navigate equals every other, hashes to 0 and
         * prints screen=null.
         */
        public final NavigationRequest screen = null;

        public Navigate() {
            super(null);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Navigate)) {
                return false;
            }
            Navigate navigate = (Navigate) other;
            return Intrinsics.areEqual(this.screen, navigate.screen);
        }

        public int hashCode() {
            NavigationRequest navigationRequest = this.screen;
            if (navigationRequest == null) {
                return 0;
            }
            return navigationRequest.hashCode();
        }

        public String toString() {
            return "OnNavigate(screen=" + this.screen + ')';
        }
    }

    /**
     * Target of each subclass's super(null) call; the marker argument is ignored.
     */
    public TransferEvent(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
