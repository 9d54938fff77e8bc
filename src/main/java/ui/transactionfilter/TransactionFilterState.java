/*
 * State of the transaction filter screen: picker flags, the from-date, to-date and contains text
 * fields, the transaction type, the query, a progress state and an error queue. New states are
 * made with copy$default, whose bit mask chooses which fields keep their old values, and the date
 * listeners use it to swap a single text field. The mask constructor fills in defaults the same
 * way, and the no-argument constructor uses it with every bit set. Equality, hashing and printing
 * cover all nine fields.
 */
package ui.transactionfilter;

import androidx.compose.runtime.internal.StabilityInferred;

import com.a2a.bea_wallet.R;
import com.a2a.wallet.domain.TransactionsQuery;

import core.DialogQueue;
import core.ProgressBarState;
import core.TextFieldState;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0) public final class TransactionFilterState {
    /**
     * Fields without final can be reassigned in place, which changes equals and hashCode of a
     * state already stored. The final ones change only through a new state.
     */
    public TextFieldState contains;
    public final DialogQueue errorQueue;
    /**
     * Holds the from-date text that DateSetCallback writes as year-month-day without zero padding.
     */
    public TextFieldState fromDate;
    public boolean isDatePickerVisible;
    /**
     * Defaults to true in the mask constructor.
     */
    public boolean isFromDate;
    public final ProgressBarState progressBarState;
    public final TransactionsQuery query;
    /**
     * Holds the to-date text written by ToDateListener in the same year-month-day form.
     */
    public TextFieldState toDate;
    public String transactionType;

    // Each set bit of the mask keeps the value of the given state
    public static TransactionFilterState copy$default(TransactionFilterState transactionFilterState, boolean z, boolean z2, TextFieldState textFieldState, TextFieldState textFieldState2, String str, TextFieldState textFieldState3, TransactionsQuery transactionsQuery, ProgressBarState progressBarState, DialogQueue dialogQueue, int i) {
        // Bit values by field: 1 picker visible, 2 isFromDate, 4 fromDate, 8 toDate, 16
        // transactionType, 32 contains, 64 query, 128 progressBarState, 256 errorQueue. So 511
        // keeps all nine, and 507 keeps all but fromDate.
        boolean z3 = (i & 1) != 0 ? transactionFilterState.isDatePickerVisible : z;
        boolean z4 = (i & 2) != 0 ? transactionFilterState.isFromDate : z2;
        TextFieldState textFieldState4 = (i & 4) != 0 ? transactionFilterState.fromDate : textFieldState;
        TextFieldState textFieldState5 = (i & 8) != 0 ? transactionFilterState.toDate : textFieldState2;
        String str2 = (i & 16) != 0 ? transactionFilterState.transactionType : str;
        TextFieldState textFieldState6 = (i & 32) != 0 ? transactionFilterState.contains : textFieldState3;
        TransactionsQuery transactionsQuery2 = (i & 64) != 0 ? transactionFilterState.query : transactionsQuery;
        ProgressBarState progressBarState2 = (i & 128) != 0 ? transactionFilterState.progressBarState : progressBarState;
        DialogQueue dialogQueue2 = (i & 256) != 0 ? transactionFilterState.errorQueue : dialogQueue;
        Objects.requireNonNull(transactionFilterState);
        // After masking, a null reaching an object field fails these checks. A caller that clears
        // a bit must pass a real value for that field.
        Intrinsics.checkNotNullParameter(textFieldState4, "fromDate");
        Intrinsics.checkNotNullParameter(textFieldState5, "toDate");
        Intrinsics.checkNotNullParameter(str2, "transactionType");
        Intrinsics.checkNotNullParameter(textFieldState6, "contains");
        Intrinsics.checkNotNullParameter(transactionsQuery2, "query");
        Intrinsics.checkNotNullParameter(progressBarState2, "progressBarState");
        Intrinsics.checkNotNullParameter(dialogQueue2, "errorQueue");
        // Kept fields are passed as the same references, so the new state shares its text fields,
        // query and error queue with the old one.
        return new TransactionFilterState(z3, z4, textFieldState4, textFieldState5, str2, textFieldState6, transactionsQuery2, progressBarState2, dialogQueue2);
    }

    public TransactionFilterState() {
        // Mask 511 sets all nine bits, so the placeholder arguments are ignored and every field
        // takes its default.
        this(false, false, (TextFieldState) null, (TextFieldState) null, (String) null, (TextFieldState) null, (TransactionsQuery) null, (ProgressBarState) null, (DialogQueue) null, 511);
    }

    /**
     * Every object argument must be non-null. The values are assigned as given, without copying.
     */
    public TransactionFilterState(boolean z, boolean z2, TextFieldState textFieldState, TextFieldState textFieldState2, String str, TextFieldState textFieldState3, TransactionsQuery transactionsQuery, ProgressBarState progressBarState2, DialogQueue dialogQueue) {
        Intrinsics.checkNotNullParameter(textFieldState, "fromDate");
        Intrinsics.checkNotNullParameter(textFieldState2, "toDate");
        Intrinsics.checkNotNullParameter(str, "transactionType");
        Intrinsics.checkNotNullParameter(textFieldState3, "contains");
        Intrinsics.checkNotNullParameter(transactionsQuery, "query");
        Intrinsics.checkNotNullParameter(progressBarState2, "progressBarState");
        Intrinsics.checkNotNullParameter(dialogQueue, "errorQueue");
        this.isDatePickerVisible = z;
        this.isFromDate = z2;
        this.fromDate = textFieldState;
        this.toDate = textFieldState2;
        this.transactionType = str;
        this.contains = textFieldState3;
        this.query = transactionsQuery;
        this.progressBarState = progressBarState2;
        this.errorQueue = dialogQueue;
    }

    /**
     * Compares the booleans directly and the other seven fields with null-safe equals, stopping at
     * the first difference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransactionFilterState)) {
            return false;
        }
        TransactionFilterState transactionFilterState = (TransactionFilterState) obj;
        if (this.isDatePickerVisible != transactionFilterState.isDatePickerVisible) {
            return false;
        }
        if (this.isFromDate != transactionFilterState.isFromDate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromDate, transactionFilterState.fromDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toDate, transactionFilterState.toDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transactionType, transactionFilterState.transactionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contains, transactionFilterState.contains)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, transactionFilterState.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressBarState, transactionFilterState.progressBarState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorQueue, transactionFilterState.errorQueue)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with multiplier 31, booleans as 1 or 0. With the picker hidden and
     * isFromDate true, the seed is (0·31+1)·31 = 31, added to fromDate's hash before the next
     * multiply.
     */
    public int hashCode() {
        int i = this.isDatePickerVisible ? 1 : 0;
        int i2 = 1;
        if (i != 0) {
            i = 1;
        }
        int i3 = i * 31;
        if (!this.isFromDate) {
            i2 = 0;
        }
        return this.errorQueue.hashCode() + ((this.progressBarState.hashCode() + ((this.query.hashCode() + ((this.contains.hashCode() + ((this.transactionType.hashCode() + ((this.toDate.hashCode() + ((this.fromDate.hashCode() + ((i3 + i2) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    /**
     * Prints all nine fields in the order the constructor takes them.
     */
    public String toString() {
        return new StringBuilder("TransactionFilterState(isDatePickerVisible=").append(this.isDatePickerVisible).append(", isFromDate=").append(this.isFromDate).append(", fromDate=").append(this.fromDate).append(", toDate=").append(this.toDate).append(", transactionType=").append(this.transactionType).append(", contains=").append(this.contains).append(", query=").append(this.query).append(", progressBarState=").append(this.progressBarState).append(", errorQueue=").append(this.errorQueue).append(')').toString();
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public TransactionFilterState(boolean z, boolean z2, TextFieldState textFieldState, TextFieldState textFieldState2, String str, TextFieldState textFieldState3, TransactionsQuery transactionsQuery, ProgressBarState progressBarState2, DialogQueue dialogQueue, int i) {
        // A clear bit passes the argument on. Defaults are: picker hidden, isFromDate true, empty
        // transaction type, and a new DialogQueue with its own list. Copies made by copy$default
        // share that queue.
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? true : z2, (i & 4) != 0 ? new TextFieldState(R.string.from_date, 0, (String) null, false, false, 0, 0.0d, 126) : textFieldState, (i & 8) != 0 ? new TextFieldState(R.string.to_date, 0, (String) null, false, false, 0, 0.0d, 126) : textFieldState2, (i & 16) != 0 ? "" : str, (i & 32) != 0 ? new TextFieldState(R.string.contains, 0, (String) null, false, false, R.string.contains_validation, 0.0d, 94) : textFieldState3, (i & 64) != 0 ? new TransactionsQuery() : transactionsQuery, (i & 128) != 0 ? ProgressBarState.ProgressBarIdle.INSTANCE : progressBarState2, (i & 256) != 0 ? new DialogQueue(new ArrayList()) : dialogQueue);
    }
}
