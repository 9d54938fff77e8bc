package renrano.recharge

import com.a2a.wallet.data_source.temp.dto.response.BaseLookup
import core.TextFieldState

/** Kotlin's copy for the Java state: each field not given keeps its current value. */
fun RenranoState.copy(
    methodSelected: String = this.methodSelected,
    referenceNumber: TextFieldState = this.referenceNumber,
    payerCode: TextFieldState = this.payerCode,
    rechargeValues: List<BaseLookup> = this.rechargeValues,
    selectedRechargeValue: BaseLookup? = this.selectedRechargeValue,
    gmsOperator: String = this.gmsOperator,
) = RenranoState(methodSelected, referenceNumber, payerCode, rechargeValues, selectedRechargeValue, gmsOperator)
