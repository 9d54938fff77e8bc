/*
 * Describes a transfer to a business entity. The form state holds three fields with progress and
 * dialogs, and the events edit each field, submit, navigate and manage dialogs.
 */
package o3

import com.a2a.bea_wallet.R
import core.DialogQueue
import core.NavigationRequest
import core.ProgressBarState
import core.TextFieldState
import core.UiComponent

/**
 * A transfer to a business entity: its id ([merchant]), the amount and the reason.
 */
data class ViewState(
    val merchant: TextFieldState = TextFieldState(labelRes = R.string.business_entity_id, errorRes = R.string.cant_be_empty),
    val amount: TextFieldState = TextFieldState(labelRes = R.string.amount, errorRes = R.string.amount_not_valid),
    val reason: TextFieldState = TextFieldState(labelRes = R.string.reason),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)

/**
 * Field events carry the typed text, while SubmitTransfer and ClearDialogQueue carry none and are
 * single shared objects.
 */
sealed class BusinessEntityEvent {
    data class MerchantChanged(val text: String) : BusinessEntityEvent()
    data class ReasonChanged(val text: String) : BusinessEntityEvent()
    data class AmountChanged(val text: String) : BusinessEntityEvent()
    object SubmitTransfer : BusinessEntityEvent()
    /**
     * Carries a NavigationRequest, held under the name dialog.
     */
    data class NavigationRequested(val dialog: NavigationRequest) : BusinessEntityEvent()
    object ClearDialogQueue : BusinessEntityEvent()
    data class DialogTriggered(val response: UiComponent) : BusinessEntityEvent()
}
