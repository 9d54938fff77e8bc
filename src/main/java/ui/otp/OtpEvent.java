/*
 * Events the OTP screen can emit: a code change, resend, submit, navigation, back, and an error
 * carrying a UI component. Events with data compare, hash and print by their field. Resend, submit
 * and back have no fields and expose shared INSTANCE objects; because they keep Object equality,
 * only the same instance compares equal.
 */
package ui.otp;

import androidx.compose.runtime.internal.StabilityInferred;

import core.UiComponent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class OtpEvent {

    @StabilityInferred(parameters = 0)
    public static final class OnOtpCodeValueChange extends OtpEvent {
        public final String value;

        /**
         * value is stored without a null check; equals tolerates null through areEqual, but
         * hashCode calls value.hashCode().
         */
        public OnOtpCodeValueChange(String value) {
            super(null);
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnOtpCodeValueChange)) {
                return false;
            }
            OnOtpCodeValueChange onOtpCodeValueChange = (OnOtpCodeValueChange) other;
            if (!Intrinsics.areEqual(this.value, onOtpCodeValueChange.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public String toString() {
            return "OnOTPCodeValueChange(value=" + this.value + ')';
        }
    }

    public OtpEvent() {
    }

    /**
     * Every subclass passes null here; the marker only selects this constructor and adds no
     * behaviour.
     */
    public OtpEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    @StabilityInferred(parameters = 0)
    public static final class OnResendOtp extends OtpEvent {
        /**
         * Shared instance to use when emitting resend; a separately built OnResendOtp would not
         * equal it.
         */
        public static final OnResendOtp INSTANCE = new OnResendOtp();

        public OnResendOtp() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnSubmit extends OtpEvent {
        public static final OnSubmit INSTANCE = new OnSubmit();

        public OnSubmit() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnNavigate extends OtpEvent {
        public final String screen;

        /**
         * Mask 1 makes the two-argument constructor ignore its screen argument, so screen starts
         * as null.
         */
        public OnNavigate() {
            this(null, 1);
        }

        public OnNavigate(String screen, int mask) {
            super(null);
            // Bit 1 of mask picks the default null; for example, ("x", 0) keeps "x", while ("x",
            // 1) gives null.
            this.screen = (mask & 1) != 0 ? null : screen;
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
            if (!Intrinsics.areEqual(this.screen, onNavigate.screen)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String screen = this.screen;
            // A null screen hashes to 0, matching equals, which counts two nulls as equal.
            return screen == null ? 0 : screen.hashCode();
        }

        @Override
        public String toString() {
            return "OnNavigate(screen=" + this.screen + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnBack extends OtpEvent {
        /**
         * Shared back event; like the other field-less events, it has only identity equality.
         */
        public static final OnBack INSTANCE = new OnBack();

        public OnBack() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnError extends OtpEvent {
        public final UiComponent uiComponent;

        public OnError(UiComponent uiComponent) {
            super(null);
            // A null uiComponent throws here, so hashCode below can call it directly.
            Intrinsics.checkNotNullParameter(uiComponent, "uiComponent");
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
            // The printed label is Error rather than the class name.
            return "Error(uiComponent=" + this.uiComponent + ')';
        }
    }
}
