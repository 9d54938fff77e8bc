/*
 * Holds the editor's form state and the events the screen and view model exchange. Each text field
 * carries its label and the error message shown while its isError flag is set.
 */
package com.a2a.wallet.features.beneficiary.ui.addupdate

import com.a2a.bea_wallet.R
import core.DialogAction
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState
import core.UiComponent

/** A beneficiary being added ([isNew]) or edited. */
data class AddUpdateBeneficiaryState(
    val isNew: Boolean = true,
    val name: TextFieldState = TextFieldState(labelRes = R.string.beneficiary_name, errorRes = R.string.required_field),
    val mobileNumber: TextFieldState = TextFieldState(labelRes = R.string.mobile_number, errorRes = R.string.mobile_validation),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)

sealed class AddUpdateBeneficiaryEvent {
    data class NameChanged(val value: String) : AddUpdateBeneficiaryEvent()
    data class MobileNumberChanged(val value: String) : AddUpdateBeneficiaryEvent()
    object Save : AddUpdateBeneficiaryEvent()
    object Delete : AddUpdateBeneficiaryEvent()
    /**
     * Wraps a component returned with a failed call; only queued dialogs are kept.
     */
    data class Error(val uiComponent: UiComponent) : AddUpdateBeneficiaryEvent()
    /**
     * Sent when the shown dialog is dismissed; the head of the queue is dropped.
     */
    data class RemoveHeadFromQueue(val action: DialogAction) : AddUpdateBeneficiaryEvent()
}
