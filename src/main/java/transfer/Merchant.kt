/*
 * Describes a merchant payment form and its events: field edits, the transfer, starting a QR scan,
 * clicking a component, a permission answer and dismissing a dialog.
 */
package transfer

import com.a2a.bea_wallet.R
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState
import core.UiComponent

/** A payment to a merchant: the merchant's id (typed or read from its QR code), the amount and a reason. */
data class MerchantState(
    val queue: DialogQueue = DialogQueue(ArrayList()),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val merchant: TextFieldState = TextFieldState(labelRes = R.string.merchant_id, errorRes = R.string.cant_be_empty),
    val amount: TextFieldState = TextFieldState(labelRes = R.string.amount, errorRes = R.string.amount_not_valid),
    val reason: TextFieldState = TextFieldState(labelRes = R.string.reason),
)

sealed class MerchantEvent {
    object DialogDismissed : MerchantEvent()
    data class MerchantChanged(val text: String) : MerchantEvent()
    data class AmountChanged(val text: String) : MerchantEvent()
    data class ReasonChanged(val text: String) : MerchantEvent()
    object TransferClicked : MerchantEvent()
    object ScanClicked : MerchantEvent()
    data class ComponentClicked(val component: UiComponent) : MerchantEvent()
    /**
     * The type is written out in full because, inside MerchantEvent, a plain PermissionResult
     * would mean this nested class itself rather than the permissions package's class.
     */
    data class PermissionResult(val result: permissions.PermissionResult) : MerchantEvent()
}
