/*
 * Holds one snapshot of the transfer form: a progress indicator, a queue of error dialogs, a list
 * of LocalBank entries and text field states for account number, beneficiary name and amount. It
 * uses the same six-bit mask scheme in two places. The masked constructor swaps set bits for
 * defaults, and copy$default keeps the source state's value for each set bit. Both routes pass
 * through the primary constructor, which rejects null for all six fields. Equality, hashing and
 * printing cover every field in declaration order.
 */
package app.transfer.bea;

import androidx.compose.runtime.internal.StabilityInferred;

import com.a2a.bea_wallet.R;
import com.a2a.wallet.data_source.temp.dto.response.LocalBank;

import core.DialogQueue;
import core.ProgressBarState;
import core.TextFieldState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DataClassHelper;

@StabilityInferred(parameters = 0)
public final class TransferToBeaState {

    /**
     * Only progressBarState and errorQueue are final; banks and the three text fields can be
     * reassigned in place, which changes equals and hashCode of that same object.
     */
    public final ProgressBarState progressBarState;
    public final DialogQueue errorQueue;
    public List<LocalBank> banks;
    public TextFieldState accountNumber;
    public TextFieldState beneficiaryName;
    public TextFieldState amount;

    public TransferToBeaState() {
        // 63 is binary 111111, one bit per field, so all six take defaults: idle progress, an
        // empty error queue, an empty bank list and three labelled text fields.
        this(null, null, null, null, null, null, 63);
    }

    public TransferToBeaState(ProgressBarState progressBarState, DialogQueue errorQueue, List<LocalBank> banks, TextFieldState accountNumber, TextFieldState beneficiaryName, TextFieldState amount) {
        Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
        Intrinsics.checkNotNullParameter(errorQueue, "errorQueue");
        // banks must be non-null, but an empty list is accepted; the default uses one.
        Intrinsics.checkNotNullParameter(banks, "banks");
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Intrinsics.checkNotNullParameter(beneficiaryName, "beneficiaryName");
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.progressBarState = progressBarState;
        this.errorQueue = errorQueue;
        this.banks = banks;
        this.accountNumber = accountNumber;
        this.beneficiaryName = beneficiaryName;
        this.amount = amount;
    }

    // Each set bit in mask keeps the matching value of the given state.
    public static TransferToBeaState copy$default(TransferToBeaState transferToBeaState, ProgressBarState progressBarState, DialogQueue errorQueue, List banks, TextFieldState accountNumber, TextFieldState beneficiaryName, TextFieldState amount, int mask) {
        // Bits are 1 progress, 2 errorQueue, 4 banks, 8 accountNumber, 16 beneficiaryName, 32
        // amount. Mask 55 is 110111, leaving only bit 8 clear, so copy$default(s, null, null,
        // null, a, null, null, 55) returns s with accountNumber replaced by a.
        if ((mask & 1) != 0) {
            progressBarState = transferToBeaState.progressBarState;
        }
        if ((mask & 2) != 0) {
            errorQueue = transferToBeaState.errorQueue;
        }
        if ((mask & 4) != 0) {
            banks = transferToBeaState.banks;
        }
        if ((mask & 8) != 0) {
            accountNumber = transferToBeaState.accountNumber;
        }
        if ((mask & 16) != 0) {
            beneficiaryName = transferToBeaState.beneficiaryName;
        }
        if ((mask & 32) != 0) {
            amount = transferToBeaState.amount;
        }
        // The source is checked only after any masked read has dereferenced it, so with a set bit
        // a null source fails earlier.
        Objects.requireNonNull(transferToBeaState);
        // A cleared bit paired with a null argument fails here, because copying never substitutes
        // defaults.
        Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
        Intrinsics.checkNotNullParameter(errorQueue, "errorQueue");
        Intrinsics.checkNotNullParameter(banks, "banks");
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Intrinsics.checkNotNullParameter(beneficiaryName, "beneficiaryName");
        Intrinsics.checkNotNullParameter(amount, "amount");
        return new TransferToBeaState(progressBarState, errorQueue, banks, accountNumber, beneficiaryName, amount);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransferToBeaState)) {
            return false;
        }
        TransferToBeaState transferToBeaState = (TransferToBeaState) other;
        return Intrinsics.areEqual(this.progressBarState, transferToBeaState.progressBarState) && Intrinsics.areEqual(this.errorQueue, transferToBeaState.errorQueue) && Intrinsics.areEqual(this.banks, transferToBeaState.banks) && Intrinsics.areEqual(this.accountNumber, transferToBeaState.accountNumber) && Intrinsics.areEqual(this.beneficiaryName, transferToBeaState.beneficiaryName) && Intrinsics.areEqual(this.amount, transferToBeaState.amount);
    }

    public int hashCode() {
        // Starts from progressBarState times 31 plus errorQueue, then folds banks, accountNumber
        // and beneficiaryName with multiplier 31, and adds amount last.
        int hashCode = (this.errorQueue.hashCode() + (this.progressBarState.hashCode() * 31)) * 31;
        return this.amount.hashCode() + DataClassHelper.addHash(this.beneficiaryName, DataClassHelper.addHash(this.accountNumber, DataClassHelper.addHash(this.banks, hashCode, 31), 31), 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("TransferToBeaState(progressBarState=");
        builder.append(this.progressBarState);
        builder.append(", errorQueue=");
        builder.append(this.errorQueue);
        builder.append(", banks=");
        builder.append(this.banks);
        builder.append(", accountNumber=");
        builder.append(this.accountNumber);
        builder.append(", beneficiaryName=");
        builder.append(this.beneficiaryName);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(')');
        return builder.toString();
    }

    // Each set bit in mask replaces the matching argument with its default.
    public TransferToBeaState(ProgressBarState progressBarState, DialogQueue errorQueue, List banks, TextFieldState accountNumber, TextFieldState beneficiaryName, TextFieldState amount, int mask) {
        // Amount's default differs from the other two text fields: it passes a second string
        // resource, amount_validation, and the flag 94 instead of 0 and 126. The bank list default
        // is the shared EmptyList singleton, while the other defaults are newly built on each
        // call.
        this((mask & 1) != 0 ? ProgressBarState.ProgressBarIdle.INSTANCE : progressBarState, (mask & 2) != 0 ? new DialogQueue(new ArrayList()) : errorQueue, (mask & 4) != 0 ? EmptyList.INSTANCE : banks, (mask & 8) != 0 ? new TextFieldState(R.string.account_number, 0, null, false, false, 0, 0.0, 126) : accountNumber, (mask & 16) != 0 ? new TextFieldState(R.string.beneficiary_name, 0, null, false, false, 0, 0.0, 126) : beneficiaryName, (mask & 32) != 0 ? new TextFieldState(R.string.amount, 0, null, false, false, R.string.amount_validation, 0.0, 94) : amount);
    }
}
