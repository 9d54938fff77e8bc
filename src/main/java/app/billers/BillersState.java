/*
 * Holds the state of the billers screen: payment entries, two biller lists, the progress
 * indicator, a queue of error dialogs and the search text. Every field is final, so a change
 * produces a new instance, usually through copy$default, which keeps the fields whose mask bit is
 * set and replaces the rest. The mask constructor fills defaults for a starting state. Equals,
 * hashCode and toString all cover the same six fields.
 */
package app.billers;

import androidx.compose.runtime.internal.StabilityInferred;

import com.a2a.wallet.components.ui.navigation.screen.Screen;
import com.a2a.wallet.domain.OTPBillerItem;

import core.DialogQueue;
import core.ProgressBarState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

import unnamed.DataClassHelper;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class BillersState {

    public final List<Screen.Bills> payments;

    public final List<OTPBillerItem> billers;

    /**
     * A separate list from billers; nothing here ties its contents to billers or searchText, so
     * whoever builds the state must keep them in step.
     */
    public final List<OTPBillerItem> billersFilter;

    public final ProgressBarState progressBarState;

    public final DialogQueue errorQueue;

    public final String searchText;

    public BillersState() {
        this(null, null, null, null, null, null, 63);
    }

    /**
     * Each set bit of mask swaps the argument in that position for its default. 1 is payments, 2
     * billers, 4 billersFilter, 8 idle progress, 16 an empty DialogQueue, 32 empty search text. 63
     * sets all six bits, as the no-argument constructor does.
     */
    public BillersState(List payments, List billers, List billersFilter, ProgressBarState progressBarState, DialogQueue errorQueue, String searchText, int mask) {
        // Bit 16 builds a new DialogQueue over a fresh ArrayList on every call, so default states
        // never share a queue, while the other defaults are shared constant values.
        this((mask & 1) != 0 ? EmptyList.INSTANCE : payments, (mask & 2) != 0 ? EmptyList.INSTANCE : billers, (mask & 4) != 0 ? EmptyList.INSTANCE : billersFilter, (mask & 8) != 0 ? ProgressBarState.ProgressBarIdle.INSTANCE : progressBarState, (mask & 16) != 0 ? new DialogQueue(new ArrayList<>()) : errorQueue, (mask & 32) != 0 ? "" : searchText);
    }

    @Override
    public boolean equals(Object $obj) {
        if (this == $obj) {
            return true;
        }
        if (!($obj instanceof BillersState)) {
            return false;
        }
        BillersState other = (BillersState) $obj;
        // Lists compare by content under List.equals, so states holding different list objects
        // with the same items are equal.
        if (!Intrinsics.areEqual(this.payments, other.payments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.billers, other.billers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.billersFilter, other.billersFilter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressBarState, other.progressBarState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorQueue, other.errorQueue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchText, other.searchText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Takes the same six fields equals compares, in the same order, so equal states give equal
        // hashes; the searchText hash is added last with no further multiply by 31.
        int result = this.payments.hashCode() * 31;
        result = DataClassHelper.addHash(this.billers, result, 31);
        result = DataClassHelper.addHash(this.billersFilter, result, 31);
        result = DataClassHelper.addHash(this.progressBarState, result, 31);
        result = (this.errorQueue.hashCode() + result) * 31;
        return this.searchText.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BillersState(payments=");
        sb.append(this.payments);
        sb.append(", billers=");
        sb.append(this.billers);
        sb.append(", billersFillter=");
        sb.append(this.billersFilter);
        sb.append(", progressBarState=");
        sb.append(this.progressBarState);
        sb.append(", errorQueue=");
        sb.append(this.errorQueue);
        sb.append(", searchText=");
        return DataClassHelper.finishToString(sb, this.searchText, ')');
    }

    /**
     * Rejects any null argument with an exception naming the parameter, and stores the lists as
     * given, so later changes to a mutable list passed in show through this state.
     */
    public BillersState(List<? extends Screen.Bills> payments, List<OTPBillerItem> billers, List<OTPBillerItem> billersFillter, ProgressBarState progressBarState, DialogQueue errorQueue, String searchText) {
        Intrinsics.checkNotNullParameter(payments, "payments");
        Intrinsics.checkNotNullParameter(billers, "billers");
        Intrinsics.checkNotNullParameter(billersFillter, "billersFillter");
        Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
        Intrinsics.checkNotNullParameter(errorQueue, "errorQueue");
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        // The cast only narrows the wildcard type for storage; no element is checked or copied.
        this.payments = (List<Screen.Bills>) payments;
        this.billers = billers;
        this.billersFilter = billersFillter;
        this.progressBarState = progressBarState;
        this.errorQueue = errorQueue;
        this.searchText = searchText;
    }

    /**
     * Opposite sense to the mask constructor: a set bit keeps this state's value, a clear bit
     * takes the argument. Example: mask 27 (1+2+8+16) keeps payments, billers, progress and queue,
     * and takes the new billersFilter and searchText.
     */
    public static BillersState copy$default(BillersState billersState, List payments, List billers, List billersFillter, ProgressBarState progressBarState, DialogQueue dialogQueue, String str, int i) {
        if ((i & 1) != 0) {
            payments = billersState.payments;
        }
        if ((i & 2) != 0) {
            billers = billersState.billers;
        }
        if ((i & 4) != 0) {
            billersFillter = billersState.billersFilter;
        }
        if ((i & 8) != 0) {
            progressBarState = billersState.progressBarState;
        }
        if ((i & 16) != 0) {
            dialogQueue = billersState.errorQueue;
        }
        if ((i & 32) != 0) {
            str = billersState.searchText;
        }
        Objects.requireNonNull(billersState);
        Intrinsics.checkNotNullParameter(payments, "payments");
        Intrinsics.checkNotNullParameter(billers, "billers");
        Intrinsics.checkNotNullParameter(billersFillter, "billersFillter");
        Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
        Intrinsics.checkNotNullParameter(dialogQueue, "errorQueue");
        Intrinsics.checkNotNullParameter(str, "searchText");
        // Goes through the checking constructor, so a null passed with its bit clear fails here.
        return new BillersState(payments, billers, billersFillter, progressBarState, dialogQueue, str);
    }
}
