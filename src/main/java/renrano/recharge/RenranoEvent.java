/*
 * Defines the events that a recharge screen's handler can receive, as an abstract base with eight
 * nested final subclasses. OnChangeGmsOperator, OnMobileUriCollected and OnRechargeValueSelected
 * each carry a value and compare, hash and print by it. OnError, OnMethodSelected,
 * OnPayerCodeValueChange and OnReferenceNumberValueChange hold no field: their equals treats any
 * two instances of the same class as equal, their toString returns fixed text, and their hashCode
 * throws. OnInitialize carries nothing and is reached through its INSTANCE singleton.
 */
package renrano.recharge;

import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;

import com.a2a.wallet.data_source.temp.dto.response.BaseLookup;

import java.util.Objects;

import unnamed.DataClassHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class RenranoEvent {

    @StabilityInferred(parameters = 0)
    public static final class OnChangeGmsOperator extends RenranoEvent {

        /**
         * Equal strings give equal events, so "09" and "09" compare true and share one hash. A
         * null string compares through areEqual but makes hashCode throw NullPointerException.
         */
        public final String firstNumber;

        public OnChangeGmsOperator(String firstNumber) {
            super(null);
            this.firstNumber = firstNumber;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnChangeGmsOperator)) {
                return false;
            }
            return Intrinsics.areEqual(this.firstNumber, ((OnChangeGmsOperator) other).firstNumber);
        }

        public final int hashCode() {
            return this.firstNumber.hashCode();
        }

        public final String toString() {
            return DataClassHelper.finishToString(new StringBuilder("OnChangeGmsOperator(firstNumber="), this.firstNumber, ')');
        }
    }

    /**
     * Declares no constructor, so its default one chains to the no-arg base constructor rather
     * than the marker one. OnMethodSelected, OnPayerCodeValueChange and
     * OnReferenceNumberValueChange do the same.
     */
    @StabilityInferred(parameters = 0)
    public static final class OnError extends RenranoEvent {

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnError)) {
                return false;
            }
            // other is already known to be non-null after the instanceof test, so this check
            // always passes. The same holds in the three other valueless events.
            Objects.requireNonNull(other);
            // no component is held, so both sides compare as null
            return Intrinsics.areEqual((Object) null, null);
        }

        public final int hashCode() {
            // always fails: there is no component to hash
            throw null;
        }

        public final String toString() {
            // Returns fixed text labelled Error rather than OnError, since no component is held to
            // print.
            return "Error(uiComponent=null)";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnInitialize extends RenranoEvent {

        /**
         * No equals is defined, so these events compare by identity. A separate instance from the
         * public constructor is not equal to INSTANCE.
         */
        public static final OnInitialize INSTANCE = new OnInitialize();

        public OnInitialize() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnMethodSelected extends RenranoEvent {

        /**
         * Any OnMethodSelected equals any other. After the type check the result is areEqual(null,
         * null), which is true, so the type test alone decides.
         */
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnMethodSelected)) {
                return false;
            }
            Objects.requireNonNull(other);
            // no value is held, so both sides compare as null
            return Intrinsics.areEqual((Object) null, null);
        }

        public final int hashCode() {
            // always fails: there is no value to hash
            throw null;
        }

        public final String toString() {
            return "OnMethodSelected(value=null)";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnMobileUriCollected extends RenranoEvent {

        /**
         * Compared with Uri's own equals, so two events built from equal Uri values are equal. A
         * null Uri still compares, but hashCode throws.
         */
        public final Uri contactUri;

        public OnMobileUriCollected(Uri contactUri) {
            super(null);
            this.contactUri = contactUri;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnMobileUriCollected)) {
                return false;
            }
            return Intrinsics.areEqual(this.contactUri, ((OnMobileUriCollected) other).contactUri);
        }

        public final int hashCode() {
            return this.contactUri.hashCode();
        }

        public final String toString() {
            // Appends the Uri through its toString, so the printed form depends on that Uri's
            // text.
            return new StringBuilder("OnMobileUriCollected(contactUri=").append(this.contactUri).append(')').toString();
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnPayerCodeValueChange extends RenranoEvent {

        /**
         * Follows the same rule as OnMethodSelected: two instances are always equal and cannot be
         * told apart by equals.
         */
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnPayerCodeValueChange)) {
                return false;
            }
            Objects.requireNonNull(other);
            // no value is held, so both sides compare as null
            return Intrinsics.areEqual((Object) null, null);
        }

        public final int hashCode() {
            // always fails: there is no value to hash
            throw null;
        }

        public final String toString() {
            return "OnPayerCodeValueChange(value=null)";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnRechargeValueSelected extends RenranoEvent {

        /**
         * Equality and hash use BaseLookup's own equals and hashCode. A null entry compares as
         * null but makes hashCode throw.
         */
        public final BaseLookup rechargeValue;

        public OnRechargeValueSelected(BaseLookup rechargeValue) {
            super(null);
            this.rechargeValue = rechargeValue;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnRechargeValueSelected)) {
                return false;
            }
            return Intrinsics.areEqual(this.rechargeValue, ((OnRechargeValueSelected) other).rechargeValue);
        }

        public final int hashCode() {
            return this.rechargeValue.hashCode();
        }

        public final String toString() {
            return new StringBuilder("OnRechargeValueSelected(rechargeValue=").append(this.rechargeValue).append(')').toString();
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnReferenceNumberValueChange extends RenranoEvent {

        /**
         * As with the other valueless events, equality reduces to the instanceof test.
         */
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnReferenceNumberValueChange)) {
                return false;
            }
            Objects.requireNonNull(other);
            // no value is held, so both sides compare as null
            return Intrinsics.areEqual((Object) null, null);
        }

        public final int hashCode() {
            // always fails: there is no value to hash
            throw null;
        }

        public final String toString() {
            return "OnReferenceNumberValueChange(value=null)";
        }
    }

    public RenranoEvent() {
    }

    /**
     * The marker argument is ignored. The value-carrying subclasses and OnInitialize pass null
     * here, with the same effect as the no-arg constructor.
     */
    public RenranoEvent(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
