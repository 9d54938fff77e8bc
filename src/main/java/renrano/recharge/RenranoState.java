/*
 * Holds a snapshot of a recharge screen: the selected method label, two text field states, the
 * list of offered recharge values, the chosen value and an operator string. The no-arg constructor
 * builds the starting state from defaults. copy$default derives later states by taking each field
 * from either an argument or the previous state according to a bit mask. Every field except
 * selectedRechargeValue must be non-null, which both the main constructor and copy$default check.
 * Equality and hashing run over all six fields in declaration order.
 */
package renrano.recharge;

import androidx.compose.runtime.internal.StabilityInferred;

import com.a2a.bea_wallet.R;
import com.a2a.wallet.data_source.temp.dto.response.BaseLookup;

import core.TextFieldState;

import java.util.List;

import kotlin.collections.EmptyList;

import unnamed.DataClassHelper;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class RenranoState {

    public final String methodSelected;
    public final TextFieldState referenceNumber;
    public final TextFieldState payerCode;
    public final List<BaseLookup> rechargeValues;
    /**
     * The only nullable field. It is not null-checked and starts as null in the default state, and
     * hashCode counts null as 0.
     */
    public final BaseLookup selectedRechargeValue;
    /**
     * The only non-final field. Reassigning it changes equals and hashCode for a state already in
     * use.
     */
    public String gmsOperator;

    public RenranoState() {
        // Mask 63 sets all six bits. This gives "Customer Code", text fields labelled
        // R.string.mobile_number and R.string.payer_code, an empty list, no selected value and an
        // empty operator string.
        this(null, null, null, null, null, null, 63);
    }

    public RenranoState(String methodSelected, TextFieldState referenceNumber, TextFieldState payerCode, List<BaseLookup> rechargeValues, BaseLookup selectedRechargeValue, String gmsOperator) {
        Intrinsics.checkNotNullParameter(methodSelected, "methodSelected");
        Intrinsics.checkNotNullParameter(referenceNumber, "referenceNumber");
        Intrinsics.checkNotNullParameter(payerCode, "payerCode");
        Intrinsics.checkNotNullParameter(rechargeValues, "rechargeValues");
        Intrinsics.checkNotNullParameter(gmsOperator, "gmsOperator");
        this.methodSelected = methodSelected;
        this.referenceNumber = referenceNumber;
        this.payerCode = payerCode;
        this.rechargeValues = rechargeValues;
        this.selectedRechargeValue = selectedRechargeValue;
        this.gmsOperator = gmsOperator;
    }

    // Defaults constructor: a set bit in mask picks the default value for that parameter
    public RenranoState(String methodSelected, TextFieldState referenceNumber, TextFieldState payerCode, List rechargeValues, BaseLookup selectedRechargeValue, String gmsOperator, int mask) {
        // Each state built here gets its own two new TextFieldState objects. The empty list is the
        // shared EmptyList singleton, and selectedRechargeValue is passed as null.
        this((mask & 1) != 0 ? "Customer Code" : null, (mask & 2) != 0 ? new TextFieldState(R.string.mobile_number, 0, null, false, false, 0, 0.0, 126) : null, (mask & 4) != 0 ? new TextFieldState(R.string.payer_code, 0, null, false, false, 0, 0.0, 126) : null, (mask & 8) != 0 ? (List) EmptyList.INSTANCE : null, null, (mask & 32) != 0 ? "" : null);
    }

    /**
     * Set bits keep the old state's fields and clear bits take the arguments. For example, mask 47
     * (every bit except 16) with a new lookup entry changes only selectedRechargeValue. Passing
     * null there with bit 16 clear removes the selection without failing a check.
     */
    public static RenranoState copy$default(RenranoState renranoState, String methodSelected, TextFieldState referenceNumber, TextFieldState payerCode, List rechargeValues, BaseLookup selectedRechargeValue, String gmsOperator, int mask) {
        if ((mask & 1) != 0) {
            methodSelected = renranoState.methodSelected;
        }
        if ((mask & 2) != 0) {
            referenceNumber = renranoState.referenceNumber;
        }
        if ((mask & 4) != 0) {
            payerCode = renranoState.payerCode;
        }
        if ((mask & 8) != 0) {
            rechargeValues = renranoState.rechargeValues;
        }
        if ((mask & 16) != 0) {
            selectedRechargeValue = renranoState.selectedRechargeValue;
        }
        if ((mask & 32) != 0) {
            gmsOperator = renranoState.gmsOperator;
        }
        // Throws NullPointerException when renranoState is null, before any argument is checked.
        renranoState.getClass();
        Intrinsics.checkNotNullParameter(methodSelected, "methodSelected");
        Intrinsics.checkNotNullParameter(referenceNumber, "referenceNumber");
        Intrinsics.checkNotNullParameter(payerCode, "payerCode");
        Intrinsics.checkNotNullParameter(rechargeValues, "rechargeValues");
        Intrinsics.checkNotNullParameter(gmsOperator, "gmsOperator");
        return new RenranoState(methodSelected, referenceNumber, payerCode, rechargeValues, selectedRechargeValue, gmsOperator);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenranoState)) {
            return false;
        }
        RenranoState renranoState = (RenranoState) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.methodSelected, renranoState.methodSelected)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.referenceNumber, renranoState.referenceNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payerCode, renranoState.payerCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rechargeValues, renranoState.rechargeValues)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedRechargeValue, renranoState.selectedRechargeValue)) {
            return false;
        }
        return Intrinsics.areEqual(this.gmsOperator, renranoState.gmsOperator);
    }

    public final int hashCode() {
        // Folds methodSelected, referenceNumber, payerCode and rechargeValues through nested
        // addHash calls, innermost first. The innermost call is seeded with methodSelected's hash
        // times 31.
        int hash = DataClassHelper.addHash(this.rechargeValues, DataClassHelper.addHash(this.payerCode, DataClassHelper.addHash(this.referenceNumber, this.methodSelected.hashCode() * 31, 31), 31), 31);
        BaseLookup baseLookup = this.selectedRechargeValue;
        // A null selectedRechargeValue adds 0. In the default state that field contributes
        // nothing, and since gmsOperator is "" its hash adds 0 after the sum is multiplied by 31.
        return this.gmsOperator.hashCode() + ((hash + (baseLookup == null ? 0 : baseLookup.hashCode())) * 31);
    }

    public final String toString() {
        // Prints all six fields in declaration order, with a null selected value shown as null.
        StringBuilder builder = new StringBuilder("RenranoState(methodSelected=");
        builder.append(this.methodSelected);
        builder.append(", referenceNumber=");
        builder.append(this.referenceNumber);
        builder.append(", payerCode=");
        builder.append(this.payerCode);
        builder.append(", rechargeValues=");
        builder.append(this.rechargeValues);
        builder.append(", selectedRechargeValue=");
        builder.append(this.selectedRechargeValue);
        builder.append(", gmsOperator=");
        return DataClassHelper.finishToString(builder, this.gmsOperator, ')');
    }
}
