/*
 * Value object for the OTP screen: the entered code, the OTP request, a countdown text, progress,
 * an error dialog queue, and flags for the resend and verify buttons. Its main constructor rejects
 * null for all five reference fields. A mask constructor fills in defaults, and copy$default
 * builds a new state from an existing one, taking from it each field whose mask bit is set. equals
 * and hashCode cover all seven fields in constructor order.
 */
package ui.otp;

import androidx.compose.runtime.internal.StabilityInferred;

import core.DialogQueue;
import otp.OtpRequest;
import core.ProgressBarState;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class OtpState {
    public final boolean enableVerifyButton;
    public final DialogQueue errorQueue;
    /**
     * otpCode, otpIntent, showResendButton and timer are not final and can be reassigned after
     * construction; equals and hashCode read their current values.
     */
    public String otpCode;
    public OtpRequest otpIntent;
    public final ProgressBarState progressBarState;
    public boolean showResendButton;
    public String timer;

    public OtpState() {
        // Mask 127 sets all seven bits, so every field gets its default: an empty code, a fresh
        // default OtpRequest, timer "05:00", idle progress, an empty queue, and both flags false.
        this(null, null, null, false, null, null, false, 127);
    }

    // Each bit set in mask takes that value from otpState instead of the argument.
    public static OtpState copy$default(OtpState otpState, String otpCode, OtpRequest otpIntent, String timer, boolean showResendButton, ProgressBarState progressBarState, DialogQueue errorQueue, boolean enableVerifyButton, int mask) {
        // Bits follow parameter order, from 1 for otpCode up to 64 for enableVerifyButton; for
        // example, mask 126 takes only otpCode from the argument and copies the other six fields.
        if ((mask & 1) != 0) {
            otpCode = otpState.otpCode;
        }
        if ((mask & 2) != 0) {
            otpIntent = otpState.otpIntent;
        }
        if ((mask & 4) != 0) {
            timer = otpState.timer;
        }
        if ((mask & 8) != 0) {
            showResendButton = otpState.showResendButton;
        }
        if ((mask & 16) != 0) {
            progressBarState = otpState.progressBarState;
        }
        if ((mask & 32) != 0) {
            errorQueue = otpState.errorQueue;
        }
        if ((mask & 64) != 0) {
            enableVerifyButton = otpState.enableVerifyButton;
        }
        // otpState is already read above whenever a bit is set; this check makes a null otpState
        // fail with mask 0 too.
        Objects.requireNonNull(otpState);
        // The seven-argument constructor checks for null again, so a cleared bit with a null
        // reference argument throws.
        return new OtpState(otpCode, otpIntent, timer, showResendButton, progressBarState, errorQueue, enableVerifyButton);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OtpState)) {
            return false;
        }
        OtpState otpState = (OtpState) other;
        if (!Intrinsics.areEqual(this.otpCode, otpState.otpCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otpIntent, otpState.otpIntent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timer, otpState.timer)) {
            return false;
        }
        if (this.showResendButton != otpState.showResendButton) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressBarState, otpState.progressBarState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorQueue, otpState.errorQueue)) {
            return false;
        }
        if (this.enableVerifyButton != otpState.enableVerifyButton) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fold with multiplier 31 over the fields in equals order; the reference fields are
        // dereferenced directly.
        int hashCode = ((((this.otpCode.hashCode() * 31) + this.otpIntent.hashCode()) * 31) + this.timer.hashCode()) * 31;
        // Booleans count as 1 or 0.
        int resendHash = this.showResendButton ? 1 : 0;
        int hashCode2 = (((((hashCode + resendHash) * 31) + this.progressBarState.hashCode()) * 31) + this.errorQueue.hashCode()) * 31;
        return hashCode2 + (this.enableVerifyButton ? 1 : 0);
    }

    @Override
    public String toString() {
        return "OTPState(otpCode=" + this.otpCode + ", otpIntent=" + this.otpIntent + ", timer=" + this.timer + ", showResendButton=" + this.showResendButton + ", progressBarState=" + this.progressBarState + ", errorQueue=" + this.errorQueue + ", enableVerifyButton=" + this.enableVerifyButton + ')';
    }

    public OtpState(String otpCode, OtpRequest otpIntent, String timer, boolean showResendButton, ProgressBarState progressBarState, DialogQueue errorQueue, boolean enableVerifyButton) {
        // Each check throws on null before any field is set, so a state is never built
        // half-filled.
        Intrinsics.checkNotNullParameter(otpCode, "otpCode");
        Intrinsics.checkNotNullParameter(otpIntent, "otpIntent");
        Intrinsics.checkNotNullParameter(timer, "timer");
        Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
        Intrinsics.checkNotNullParameter(errorQueue, "errorQueue");
        this.otpCode = otpCode;
        this.otpIntent = otpIntent;
        this.timer = timer;
        this.showResendButton = showResendButton;
        this.progressBarState = progressBarState;
        this.errorQueue = errorQueue;
        this.enableVerifyButton = enableVerifyButton;
    }

    // Each bit set in mask puts the default value in place of that field.
    public OtpState(String otpCode, OtpRequest otpIntent, String timer, boolean showResendButton, ProgressBarState progressBarState, DialogQueue errorQueue, boolean enableVerifyButton, int mask) {
        // A clear bit passes the argument on. Example: mask 119 (127 minus 8) keeps the given
        // showResendButton.
        this((mask & 1) != 0 ? "" : otpCode, (mask & 2) != 0 ? new OtpRequest("", 4, 300, "0700000000", false, 16) : otpIntent, (mask & 4) != 0 ? "05:00" : timer, (mask & 8) != 0 ? false : showResendButton, (mask & 16) != 0 ? ProgressBarState.ProgressBarIdle.INSTANCE : progressBarState, (mask & 32) != 0 ? new DialogQueue(new ArrayList()) : errorQueue, (mask & 64) != 0 ? false : enableVerifyButton);
    }
}
