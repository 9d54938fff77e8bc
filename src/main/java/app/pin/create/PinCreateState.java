/*
 * Holds one snapshot of the PIN-setting screen: two text field states for the new PIN and its
 * confirmation, a success flag, a progress indicator and a queue of error dialogs. New snapshots
 * come from two bit-masked entry points over the same five fields in the same bit order. In the
 * masked constructor a set bit means use the default. In copy$default a set bit means keep the
 * given state's value. Both paths end in the primary constructor, which rejects null for every
 * reference field.
 */
package app.pin.create;

import androidx.compose.runtime.internal.StabilityInferred;

import com.a2a.bea_wallet.R;

import core.DialogQueue;
import core.ProgressBarState;
import core.TextFieldState;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import unnamed.DataClassHelper;

@StabilityInferred(parameters = 0)
public final class PinCreateState {

    /**
     * newPin and confirmNewPin are not final, so they can be reassigned on an existing state;
     * doing so changes that object's equals and hashCode.
     */
    public TextFieldState confirmNewPin;
    public final boolean createdSuccessfully;
    public final ProgressBarState progressBarState;
    public final DialogQueue errorQueue;
    public TextFieldState newPin;

    public PinCreateState() {
        // 31 is binary 11111, one set bit per field, so all five take defaults: PIN fields
        // labelled with the create and confirm strings, false, idle progress and an empty error
        // queue.
        this(null, null, false, null, null, 31);
    }

    public PinCreateState(TextFieldState newPin, TextFieldState confirmNewPin, boolean createdSuccessfully, ProgressBarState progressBarState, DialogQueue errorQueue) {
        // The checks report the Kotlin parameter names newPIN and confirmNewPIN; the boolean needs
        // no check.
        Intrinsics.checkNotNullParameter(newPin, "newPIN");
        Intrinsics.checkNotNullParameter(confirmNewPin, "confirmNewPIN");
        Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
        Intrinsics.checkNotNullParameter(errorQueue, "errorQueue");
        this.newPin = newPin;
        this.confirmNewPin = confirmNewPin;
        this.createdSuccessfully = createdSuccessfully;
        this.progressBarState = progressBarState;
        this.errorQueue = errorQueue;
    }

    // Each set bit in mask keeps the matching value of the given state.
    public static PinCreateState copy$default(PinCreateState pinCreateState, TextFieldState newPin, TextFieldState confirmNewPin, boolean createdSuccessfully, ProgressBarState progressBarState, DialogQueue errorQueue, int mask) {
        // Bits are 1 newPin, 2 confirmNewPin, 4 createdSuccessfully, 8 progressBarState, 16
        // errorQueue. For example, mask 30 is 11110, which leaves bit 1 clear, so copy$default(s,
        // p, null, false, null, null, 30) returns s with only newPin replaced by p.
        if ((mask & 1) != 0) {
            newPin = pinCreateState.newPin;
        }
        if ((mask & 2) != 0) {
            confirmNewPin = pinCreateState.confirmNewPin;
        }
        if ((mask & 4) != 0) {
            createdSuccessfully = pinCreateState.createdSuccessfully;
        }
        if ((mask & 8) != 0) {
            progressBarState = pinCreateState.progressBarState;
        }
        if ((mask & 16) != 0) {
            errorQueue = pinCreateState.errorQueue;
        }
        // This runs only after the masked reads, so a null source with any bit set has already
        // failed with a NullPointerException on field access.
        Objects.requireNonNull(pinCreateState);
        // A cleared bit with a null argument fails here, because no default is substituted on the
        // copy path.
        Intrinsics.checkNotNullParameter(newPin, "newPIN");
        Intrinsics.checkNotNullParameter(confirmNewPin, "confirmNewPIN");
        Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
        Intrinsics.checkNotNullParameter(errorQueue, "errorQueue");
        return new PinCreateState(newPin, confirmNewPin, createdSuccessfully, progressBarState, errorQueue);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PinCreateState)) {
            return false;
        }
        PinCreateState pinCreateState = (PinCreateState) other;
        return Intrinsics.areEqual(this.newPin, pinCreateState.newPin) && Intrinsics.areEqual(this.confirmNewPin, pinCreateState.confirmNewPin) && this.createdSuccessfully == pinCreateState.createdSuccessfully && Intrinsics.areEqual(this.progressBarState, pinCreateState.progressBarState) && Intrinsics.areEqual(this.errorQueue, pinCreateState.errorQueue);
    }

    public int hashCode() {
        // Folds fields in declaration order with multiplier 31, starting from newPin; the boolean
        // adds 1 or 0 before progressBarState and errorQueue are folded in.
        int hashCode = DataClassHelper.addHash(this.confirmNewPin, this.newPin.hashCode() * 31, 31);
        boolean created = this.createdSuccessfully;
        if (created) {
            created = true;
        }
        return this.errorQueue.hashCode() + DataClassHelper.addHash(this.progressBarState, (hashCode + (created ? 1 : 0)) * 31, 31);
    }

    public String toString() {
        // The printed prefix is NewPINState, not the class name.
        StringBuilder builder = new StringBuilder("NewPINState(newPIN=");
        builder.append(this.newPin);
        builder.append(", confirmNewPIN=");
        builder.append(this.confirmNewPin);
        builder.append(", createdSuccessfully=");
        builder.append(this.createdSuccessfully);
        builder.append(", progressBarState=");
        builder.append(this.progressBarState);
        builder.append(", errorQueue=");
        return DataClassHelper.finishToString(builder, this.errorQueue, ')');
    }

    // Each set bit in mask replaces the matching argument with its default.
    public PinCreateState(TextFieldState newPin, TextFieldState confirmNewPin, boolean createdSuccessfully, ProgressBarState progressBarState, DialogQueue errorQueue, int mask) {
        // Each masked field gets a newly built TextFieldState or DialogQueue, so defaulted states
        // share none of those objects; two defaults compare equal only as far as those types' own
        // equals allows.
        this((mask & 1) != 0 ? new TextFieldState(R.string.create_new_pin_code, 0, null, false, false, 0, 0.0, 126) : newPin, (mask & 2) != 0 ? new TextFieldState(R.string.confirm_new_pin_code, 0, null, false, false, 0, 0.0, 126) : confirmNewPin, (mask & 4) != 0 ? false : createdSuccessfully, (mask & 8) != 0 ? ProgressBarState.ProgressBarIdle.INSTANCE : progressBarState, (mask & 16) != 0 ? new DialogQueue(new ArrayList()) : errorQueue);
    }
}
