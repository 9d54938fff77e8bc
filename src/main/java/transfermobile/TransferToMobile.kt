/*
 * Holds the transfer-to-mobile form, made of a recipient number and an amount with their progress
 * and dialogs, and the events that fill it, submit it and navigate from it.
 */
package transfermobile

import android.net.Uri
import com.a2a.bea_wallet.R
import core.DialogQueue
import core.NavigationRequest
import core.ProgressBarState
import core.TextFieldState
import core.UiComponent

data class TransferToMobileState(
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
    val progressBar: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val recipient: TextFieldState = TextFieldState(labelRes = R.string.mobile_number, errorRes = R.string.cant_be_empty),
    val amount: TextFieldState = TextFieldState(labelRes = R.string.amount, errorRes = R.string.amount_validation),
)

sealed class TransferToMobileEvent {
    /**
     * Carries a Uri rather than text, unlike RecipientChanged, which carries the typed number.
     */
    data class MobileUriCollected(val uri: Uri) : TransferToMobileEvent()
    object DismissDialog : TransferToMobileEvent()
    data class RecipientChanged(val text: String) : TransferToMobileEvent()
    data class AmountChanged(val text: String) : TransferToMobileEvent()
    object Transfer : TransferToMobileEvent()
    data class UiComponentReceived(val component: UiComponent) : TransferToMobileEvent()
    data class NavigateRequested(val request: NavigationRequest) : TransferToMobileEvent()
}
