/*
 * Holds the state of a payment-request form: a resend flag, mobile and amount text fields, a
 * progress-bar state and an error-dialog queue. The masked constructor uses one bit per part (1,
 * 2, 4, 8, 16) to choose defaults. The static copy uses the same bits to keep parts from an
 * existing state, taking the arguments for the rest. equals and hashCode cover all five parts.
 */
package app.ui.payment;

import androidx.compose.runtime.internal.StabilityInferred;

import com.a2a.bea_wallet.R;

import core.DialogQueue;
import core.ProgressBarState;
import core.TextFieldState;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import unnamed.DataClassHelper;

@StabilityInferred(parameters = 0)
public final class RequestPaymentInputState {

    /**
     * Defaults to false when bit 1 of the constructor mask is set.
     */
    public final boolean showResend;

    public final TextFieldState mobile;

    public final TextFieldState amount;

    public final ProgressBarState progressBarState;

    public final DialogQueue errorQueue;

    public RequestPaymentInputState() {
        // Mask 31 (0x1F) sets all five bits, so every part is defaulted and the null arguments are
        // never read.
        this(false, null, null, null, null, 31);
    }

    public RequestPaymentInputState(
            boolean showResend,
            TextFieldState mobile,
            TextFieldState amount,
            ProgressBarState progressBarState,
            DialogQueue errorQueue
    ) {
        this.showResend = showResend;
        this.mobile = mobile;
        this.amount = amount;
        this.progressBarState = progressBarState;
        this.errorQueue = errorQueue;
    }

    // Each bit set in mask takes the default for that part.
    public RequestPaymentInputState(
            boolean showResend,
            TextFieldState mobile,
            TextFieldState amount,
            ProgressBarState progressBarState,
            DialogQueue errorQueue,
            int mask
    ) {
        // Each defaulted text field is a fresh TextFieldState labelled with the mobile or amount
        // string resource. For example, mask 0x0A (bits 2 and 8) defaults mobile and the progress
        // bar, and takes showResend, amount and errorQueue from the arguments.
        this((mask & 1) != 0 ? false : showResend,
                (mask & 2) != 0 ? new TextFieldState(R.string.mobile_number, 0, null, false, false, 0, 0.0, 126) : mobile,
                (mask & 4) != 0 ? new TextFieldState(R.string.amount, 0, null, false, false, 0, 0.0, 126) : amount,
                (mask & 8) != 0 ? ProgressBarState.ProgressBarIdle.INSTANCE : progressBarState,
                (mask & 0x10) != 0 ? new DialogQueue(new ArrayList<>()) : errorQueue);
    }

    // Each bit set in mask keeps that part from state.
    public static RequestPaymentInputState copy(
            RequestPaymentInputState state,
            boolean showResend,
            TextFieldState mobile,
            TextFieldState amount,
            ProgressBarState progressBarState,
            DialogQueue errorQueue,
            int mask
    ) {
        // Example: copy(state, true, null, null, null, null, 0x1E) keeps mobile, amount,
        // progressBarState and errorQueue from state and only changes showResend to true. The
        // nulls are accepted because they are never chosen.
        boolean newShowResend = (mask & 1) != 0 ? state.showResend : showResend;
        TextFieldState newMobile = (mask & 2) != 0 ? state.mobile : mobile;
        TextFieldState newAmount = (mask & 4) != 0 ? state.amount : amount;
        ProgressBarState newProgressBarState = (mask & 8) != 0 ? state.progressBarState : progressBarState;
        DialogQueue newErrorQueue = (mask & 0x10) != 0 ? state.errorQueue : errorQueue;
        // These checks run on the chosen values, not on the raw arguments. showResend is a
        // primitive and needs no check.
        Intrinsics.checkNotNullParameter(newMobile, "mobile");
        Intrinsics.checkNotNullParameter(newAmount, "amount");
        Intrinsics.checkNotNullParameter(newProgressBarState, "progressBarState");
        Intrinsics.checkNotNullParameter(newErrorQueue, "errorQueue");
        return new RequestPaymentInputState(newShowResend, newMobile, newAmount, newProgressBarState, newErrorQueue);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RequestPaymentInputState(showResend=");
        builder.append(this.showResend);
        builder.append(", mobile=");
        builder.append(this.mobile);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", progressBarState=");
        builder.append(this.progressBarState);
        builder.append(", errorQueue=");
        return DataClassHelper.finishToString(builder, this.errorQueue, ')');
    }


    @Override
    public int hashCode() {
        // Combines the parts in order: showResend as 1 or 0 times 31, then mobile, amount and
        // progressBarState through DataClassHelper.addHash, and finally errorQueue's hash added
        // on. errorQueue is dereferenced, so it must be non-null.
        return this.errorQueue.hashCode() + DataClassHelper.addHash(this.progressBarState, DataClassHelper.addHash(this.amount, DataClassHelper.addHash(this.mobile, (this.showResend ? 1 : 0) * 31, 31), 31), 31);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof RequestPaymentInputState)) {
            return false;
        }

        RequestPaymentInputState other = (RequestPaymentInputState) object;
        // The boolean is compared first, before any object comparison.
        if (this.showResend != other.showResend) {
            return false;
        }

        if (!Intrinsics.areEqual(this.mobile, other.mobile)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.amount, other.amount)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.progressBarState, other.progressBarState)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.errorQueue, other.errorQueue)) {
            return false;
        }

        return true;
    }
}
