/*
 * Defines the events a transfer form raises. Three events carry typed text for the account number,
 * the beneficiary name and the amount. Initialize and Submit carry no data and are shared as
 * singletons. Error carries a UiComponent, and Navigate carries an optional NavigationRequest.
 * Events with data compare, hash and print by their one field. Navigate is the only one whose
 * field may be null without hashCode throwing.
 */
package app.transfer.bea;

import androidx.compose.runtime.internal.StabilityInferred;

import core.NavigationRequest;
import core.UiComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DataClassHelper;

@StabilityInferred(parameters = 0)
public abstract class  TransferToBeaEvent {

    @StabilityInferred(parameters = 0)
    public static final class AccountNumberValueChange extends TransferToBeaEvent {

        /**
         * Raw account-number text; equals tolerates null through areEqual, but hashCode
         * dereferences the value and would throw on null.
         */
        public final String value;

        public AccountNumberValueChange(String value) {
            super(null);
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TransferToBeaEvent.AccountNumberValueChange)) {
                return false;
            }
            TransferToBeaEvent.AccountNumberValueChange accountNumberValueChange = (TransferToBeaEvent.AccountNumberValueChange) other;
            return Intrinsics.areEqual(this.value, accountNumberValueChange.value);
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            // Prints as OnAccountNumberValueChange rather than the class name.
            return DataClassHelper.finishToString(new StringBuilder("OnAccountNumberValueChange(value="), this.value, ')');
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Initialize extends TransferToBeaEvent {
        /**
         * Initialize and Submit have no fields and no equals override, so equality is by identity;
         * use each class's INSTANCE rather than constructing new ones.
         */
        public Initialize() {
            super(null);
        }
        public static final TransferToBeaEvent.Initialize INSTANCE = new TransferToBeaEvent.Initialize();
    }

    @StabilityInferred(parameters = 0)
    public static final class Submit extends TransferToBeaEvent {
        public Submit() {
            super(null);
        }
        public static final TransferToBeaEvent.Submit INSTANCE = new TransferToBeaEvent.Submit();
    }

    @StabilityInferred(parameters = 0)
    public static final class Error extends TransferToBeaEvent {

        /**
         * Equality and hash depend only on this component, with the same null rule as the text
         * events.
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
            if (!(other instanceof TransferToBeaEvent.Error)) {
                return false;
            }
            TransferToBeaEvent.Error error = (TransferToBeaEvent.Error) other;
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
    public static final class Navigate extends TransferToBeaEvent {

        /**
         * Optional destination. The no-argument constructor leaves it null, hashCode maps null to
         * 0, and areEqual treats two null screens as equal.
         */
        public final NavigationRequest screen;

        public Navigate() {
            // Delegates with null, so Navigate() and Navigate(null) produce equal events.
            this(null);
        }

        public Navigate(NavigationRequest screen) {
            super(null);
            this.screen = screen;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TransferToBeaEvent.Navigate)) {
                return false;
            }
            TransferToBeaEvent.Navigate navigate = (TransferToBeaEvent.Navigate) other;
            return Intrinsics.areEqual(this.screen, navigate.screen);
        }

        public int hashCode() {
            NavigationRequest navigationRequest = this.screen;
            return navigationRequest == null ? 0 : navigationRequest.hashCode();
        }

        public String toString() {
            // Built by hand rather than through DataClassHelper; StringBuilder.append prints a
            // missing screen as the text null.
            StringBuilder builder = new StringBuilder("OnNavigate(screen=");
            builder.append(this.screen);
            builder.append(')');
            return builder.toString();
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class BeneficiaryNameValueChange extends TransferToBeaEvent {

        /**
         * Raw beneficiary-name text, with the same null behaviour as the account number.
         */
        public final String value;

        public BeneficiaryNameValueChange(String value) {
            super(null);
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TransferToBeaEvent.BeneficiaryNameValueChange)) {
                return false;
            }
            TransferToBeaEvent.BeneficiaryNameValueChange beneficiaryNameValueChange = (TransferToBeaEvent.BeneficiaryNameValueChange) other;
            return Intrinsics.areEqual(this.value, beneficiaryNameValueChange.value);
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            return DataClassHelper.finishToString(new StringBuilder("OnBeneficiaryNameValueChange(value="), this.value, ')');
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class AmountValueChange extends TransferToBeaEvent {

        /**
         * Amount text kept as a string exactly as typed; nothing here parses or validates it.
         */
        public final String value;

        public AmountValueChange(String value) {
            super(null);
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TransferToBeaEvent.AmountValueChange)) {
                return false;
            }
            TransferToBeaEvent.AmountValueChange amountValueChange = (TransferToBeaEvent.AmountValueChange) other;
            return Intrinsics.areEqual(this.value, amountValueChange.value);
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            // Printed labels add an On prefix that the class names lack.
            return DataClassHelper.finishToString(new StringBuilder("OnAmountValueChange(value="), this.value, ')');
        }
    }

    public TransferToBeaEvent() {
    }

    /**
     * Target of every subclass's super(null); the marker is ignored and construction continues in
     * the no-argument constructor.
     */
    public TransferToBeaEvent(DefaultConstructorMarker marker) {
        this();
    }
}
