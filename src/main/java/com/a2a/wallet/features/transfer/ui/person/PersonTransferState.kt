/*
 * State and events of the person transfer form. Each text field carries its own label and error
 * strings. The beneficiaries are raw JSON objects that the view model reads by key. The dialog
 * queue starts empty and is filled by Error events.
 */
package com.a2a.wallet.features.transfer.ui.person

import com.a2a.bea_wallet.R
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState
import core.UiComponent
import kotlinx.serialization.json.JsonObject

data class PersonTransferState(
    val beneficiaries: List<JsonObject> = emptyList(),
    val mobileNumber: TextFieldState = TextFieldState(labelRes = R.string.mobile_number, errorRes = R.string.mobile_number_not_valid),
    val amount: TextFieldState = TextFieldState(labelRes = R.string.amount, errorRes = R.string.amount_not_valid),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)

sealed class PersonTransferEvent {
    /** A saved beneficiary was picked: the transfer goes to its mobile number. */
    data class BeneficiarySelected(val beneficiary: JsonObject) : PersonTransferEvent()
    data class MobileNumberChanged(val text: String) : PersonTransferEvent()
    data class AmountChanged(val text: String) : PersonTransferEvent()
    /**
     * Checks both fields and, if they pass, starts the transfer.
     */
    object Transfer : PersonTransferEvent()
    data class Error(val uiComponent: UiComponent) : PersonTransferEvent()
    /**
     * Removes the dialog at the head of the queue.
     */
    object DismissDialog : PersonTransferEvent()
}
