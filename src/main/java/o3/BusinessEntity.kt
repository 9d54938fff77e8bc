package o3

import com.a2a.bea_wallet.R
import core.DialogQueue
import core.NavigationRequest
import core.ProgressBarState
import core.TextFieldState
import core.UiComponent

/**
 * A transfer to a business entity: its id ([sender], shown as the merchant field), the amount and
 * the reason ([recipient]).
 */
data class ViewState(
    val sender: TextFieldState = TextFieldState(labelRes = R.string.business_entity_id, errorRes = R.string.cant_be_empty),
    val amount: TextFieldState = TextFieldState(labelRes = R.string.amount, errorRes = R.string.amount_not_valid),
    val recipient: TextFieldState = TextFieldState(labelRes = R.string.reason),
    val progressBar: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
) {
    val merchant: TextFieldState get() = sender
    val reason: TextFieldState get() = recipient
    val progressBarState: ProgressBarState get() = progressBar
}

sealed class BusinessEntityEvent {
    data class SenderChanged(val text: String) : BusinessEntityEvent()
    data class RecipientChanged(val text: String) : BusinessEntityEvent()
    data class AmountChanged(val text: String) : BusinessEntityEvent()
    object SubmitTransfer : BusinessEntityEvent()
    data class NavigationRequested(val dialog: NavigationRequest) : BusinessEntityEvent()
    object ClearDialogQueue : BusinessEntityEvent()
    data class DialogTriggered(val response: UiComponent) : BusinessEntityEvent()
}
