/*
 * Holds the state of a local-bank transfer form: a progress indicator, a queue of error dialogs,
 * the banks to choose from, the chosen bank and four text fields for account number, beneficiary
 * name, note and amount. It follows the Kotlin data-class pattern. The main constructor rejects
 * null for every field except selectedBank, and copy$default builds a new state that keeps or
 * replaces each field according to a bit mask. equals, hashCode and toString all cover the same
 * eight fields in constructor order, while the masked and no-argument constructors supply
 * defaults.
 */
package bank.transfer.state;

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

@StabilityInferred(parameters = 0)
public final class LocalBankState {
    /**
     * Checked non-null on construction; the default state uses Kotlin's EmptyList.
     */
    public List<LocalBank> banks;
    public TextFieldState accountNumber;
    public TextFieldState amount;
    public TextFieldState beneficiaryName;
    public final DialogQueue errorQueue;
    public TextFieldState note;
    public final ProgressBarState progressBarState;
    /**
     * The only field allowed to be null; it starts null in every default state, and equals and
     * hashCode both handle the null case.
     */
    public LocalBank selectedBank;

    /**
     * The bit values used by copy$default and the masked constructor follow this parameter order:
     * 1 progressBarState, 2 errorQueue, 4 banks, 8 selectedBank, 16 accountNumber, 32
     * beneficiaryName, 64 note, 128 amount.
     */
    public LocalBankState(ProgressBarState progressBarState, DialogQueue dialogQueue, List<LocalBank> list, LocalBank localBank,
                          TextFieldState textFieldState,
                          TextFieldState textFieldState2, TextFieldState textFieldState3, TextFieldState textFieldState4) {
        Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
        Intrinsics.checkNotNullParameter(dialogQueue, "errorQueue");
        Intrinsics.checkNotNullParameter(list, "banks");
        Intrinsics.checkNotNullParameter(textFieldState, "accountNumber");
        Intrinsics.checkNotNullParameter(textFieldState2, "beneficiaryName");
        Intrinsics.checkNotNullParameter(textFieldState3, "note");
        Intrinsics.checkNotNullParameter(textFieldState4, "amount");
        this.progressBarState = progressBarState;
        this.errorQueue = dialogQueue;
        this.banks = list;
        this.selectedBank = localBank;
        this.accountNumber = textFieldState;
        this.beneficiaryName = textFieldState2;
        this.note = textFieldState3;
        this.amount = textFieldState4;
    }

    /**
     * A set mask bit keeps the current field and ignores the matching argument, while a clear bit
     * takes the argument. For example, mask 127 sets every bit except 128, so the result copies
     * seven fields and takes only the new amount. The result then passes the same null checks as
     * the main constructor.
     */
    public static LocalBankState copy$default(LocalBankState localBankState, ProgressBarState progressBarState, DialogQueue dialogQueue, List list,
                                              LocalBank localBank, TextFieldState textFieldState, TextFieldState textFieldState2,
                                              TextFieldState textFieldState3, TextFieldState textFieldState4, int mask) {
        if ((mask & 1) != 0) {
            progressBarState = localBankState.progressBarState;
        }
        ProgressBarState progressBarState2 = progressBarState;
        DialogQueue dialogQueue2 = (mask & 2) != 0 ? localBankState.errorQueue : dialogQueue;
        List list2 = (mask & 4) != 0 ? localBankState.banks : list;
        LocalBank localBank2 = (mask & 8) != 0 ? localBankState.selectedBank : localBank;
        TextFieldState textFieldState5 = (mask & 16) != 0 ? localBankState.accountNumber : textFieldState;
        TextFieldState textFieldState6 = (mask & 32) != 0 ? localBankState.beneficiaryName : textFieldState2;
        TextFieldState textFieldState7 = (mask & 64) != 0 ? localBankState.note : textFieldState3;
        TextFieldState textFieldState8 = (mask & 128) != 0 ? localBankState.amount : textFieldState4;
        Objects.requireNonNull(localBankState);
        Intrinsics.checkNotNullParameter(progressBarState2, "progressBarState");
        Intrinsics.checkNotNullParameter(dialogQueue2, "errorQueue");
        Intrinsics.checkNotNullParameter(list2, "banks");
        Intrinsics.checkNotNullParameter(textFieldState5, "accountNumber");
        Intrinsics.checkNotNullParameter(textFieldState6, "beneficiaryName");
        Intrinsics.checkNotNullParameter(textFieldState7, "note");
        Intrinsics.checkNotNullParameter(textFieldState8, "amount");
        return new LocalBankState(progressBarState2, dialogQueue2, list2, localBank2, textFieldState5, textFieldState6, textFieldState7, textFieldState8);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalBankState)) {
            return false;
        }
        LocalBankState localBankState = (LocalBankState) other;
        // Intrinsics.areEqual is null-safe, which matters for the nullable selectedBank.
        if (!Intrinsics.areEqual(this.progressBarState, localBankState.progressBarState) || !Intrinsics.areEqual(this.errorQueue, localBankState.errorQueue) || !Intrinsics.areEqual(this.banks, localBankState.banks) || !Intrinsics.areEqual(this.selectedBank, localBankState.selectedBank) || !Intrinsics.areEqual(this.accountNumber, localBankState.accountNumber) || !Intrinsics.areEqual(this.beneficiaryName, localBankState.beneficiaryName) || !Intrinsics.areEqual(this.note, localBankState.note) || !Intrinsics.areEqual(this.amount, localBankState.amount)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the field hashes with 31 in constructor order, giving
        // ((((((p*31+e)*31+b)*31+s)*31+a)*31+bn)*31+n)*31+am, where a null selectedBank counts as
        // 0; every field that equals compares is included, so equal states hash alike.
        int hash = (this.banks.hashCode() + (this.errorQueue.hashCode() + (this.progressBarState.hashCode() * 31)) * 31) * 31;
        LocalBank localBank = this.selectedBank;
        return this.amount.hashCode() + (this.note.hashCode() + (this.beneficiaryName.hashCode() + (this.accountNumber.hashCode()
                + (hash + (localBank == null ? 0 : localBank.hashCode())) * 31) * 31) * 31) * 31;
    }

    /**
     * Prints all eight fields in constructor order after the class name.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("LocalBankState(progressBarState=");
        sb.append(this.progressBarState);
        sb.append(", errorQueue=");
        sb.append(this.errorQueue);
        sb.append(", banks=");
        sb.append(this.banks);
        sb.append(", selectedBank=");
        sb.append(this.selectedBank);
        sb.append(", accountNumber=");
        sb.append(this.accountNumber);
        sb.append(", beneficiaryName=");
        sb.append(this.beneficiaryName);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(')');
        return sb.toString();
    }

    /**
     * A set bit gives its field a default, and a clear bit passes null, which the main constructor
     * rejects for every field but selectedBank. selectedBank always starts null whatever bit 8
     * says. Only the amount field is built with R.string.amount_validation and a different last
     * argument.
     */
    public LocalBankState(ProgressBarState progressBarState, DialogQueue dialogQueue, List list, LocalBank localBank, TextFieldState textFieldState,
                          TextFieldState textFieldState2, TextFieldState textFieldState3, TextFieldState textFieldState4, int mask) {
        this((mask & 1) != 0 ? ProgressBarState.ProgressBarIdle.INSTANCE : null, (mask & 2) != 0 ? new DialogQueue(new ArrayList<>()) : null,
                (mask & 4) != 0 ? EmptyList.INSTANCE : null,
                null,
                (mask & 16) != 0 ? new TextFieldState(R.string.account_number, 0, null, false, false, 0, 0.0, 126) : null,
                (mask & 32) != 0 ? new TextFieldState(R.string.beneficiary_name, 0, null, false, false, 0, 0.0, 126) : null,
                (mask & 64) != 0 ? new TextFieldState(R.string.note, 0, null, false, false, 0, 0.0, 126) : null,
                (mask & 128) != 0 ? new TextFieldState(R.string.amount, 0, null, false, false, R.string.amount_validation, 0.0, 94) : null);
    }

    // Every field takes its default value.
    public LocalBankState() {
        // 255 is 1+2+4+...+128, so all eight mask bits are set.
        this(null, null, null, null, null, null, null, null, 255);
    }
}
