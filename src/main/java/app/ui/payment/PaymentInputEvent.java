/*
 * Describes user actions on a payment input form. MobileNumberChanged and AmountChanged each carry
 * the new text of their field. Submit and Clear carry nothing and expose a shared INSTANCE.
 * PaymentError wraps a UiComponent. Only the three data-carrying kinds define value equality and
 * hashing, on their single field. The two singletons rely on Object identity, so only their
 * INSTANCE objects compare equal to themselves.
 */
package app.ui.payment;

import androidx.compose.runtime.internal.StabilityInferred;

import core.UiComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DataClassHelper;

@StabilityInferred(parameters = 0)
public abstract class PaymentInputEvent {

    /**
     * The marker is ignored. Every subclass passes null to it.
     */
    public PaymentInputEvent(DefaultConstructorMarker marker) {
    }

    public PaymentInputEvent() {

    }

    @StabilityInferred(parameters = 0)
    public static final class MobileNumberChanged
            extends PaymentInputEvent {

        /**
         * This holds the raw field text as typed. No parsing or validation happens here.
         */
        public final String value;

        public MobileNumberChanged(String value) {
            super(null);
            this.value = value;
        }

        @Override
        public String toString() {
            // The printed label is OnMobileNumberValueChange, not the class name, so logs show
            // that text.
            StringBuilder builder = new StringBuilder("OnMobileNumberValueChange(value=");
            return DataClassHelper.finishToString(builder, this.value, ')');
        }


        @Override
        public int hashCode() {
            // The value is dereferenced here, so a null value throws. equals, by contrast, accepts
            // nulls through Intrinsics.areEqual.
            return this.value.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (!(object instanceof MobileNumberChanged)) {
                return false;
            }

            MobileNumberChanged other = (MobileNumberChanged) object;
            if (!Intrinsics.areEqual(this.value, other.value)) {
                return false;
            }

            return true;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class AmountChanged
            extends PaymentInputEvent {

        /**
         * Kept as a String, so an amount such as "12.50" stays text until some other code reads
         * it.
         */
        public final String value;

        public AmountChanged(String value) {
            super(null);
            this.value = value;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("OnAmountValueChange(value=");
            return DataClassHelper.finishToString(builder, this.value, ')');
        }


        @Override
        public int hashCode() {
            // Like MobileNumberChanged, this requires a non-null value, and it prints as
            // OnAmountValueChange.
            return this.value.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (!(object instanceof AmountChanged)) {
                return false;
            }

            AmountChanged other = (AmountChanged) object;
            if (!Intrinsics.areEqual(this.value, other.value)) {
                return false;
            }

            return true;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Submit extends PaymentInputEvent {
        /**
         * Submit does not override equals, so a new Submit() is not equal to INSTANCE. Clear
         * behaves the same way.
         */
        public static final Submit INSTANCE = new Submit();

        public Submit() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Clear extends PaymentInputEvent {
        public static final Clear INSTANCE = new Clear();

        public Clear() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class PaymentError
            extends PaymentInputEvent {

        public final UiComponent uiComponent;

        public PaymentError(UiComponent component) {
            super(null);
            this.uiComponent = component;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Error(uiComponent=");
            return DataClassHelper.finishToString(builder, this.uiComponent, ')');
        }


        @Override
        public int hashCode() {
            // uiComponent must be non-null for hashing. Equality compares it through
            // Intrinsics.areEqual.
            return this.uiComponent.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }

            if (!(object instanceof PaymentError)) {
                return false;
            }

            PaymentError other = (PaymentError) object;
            if (!Intrinsics.areEqual(this.uiComponent, other.uiComponent)) {
                return false;
            }

            return true;
        }
    }
}
