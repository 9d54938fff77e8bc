/*
 * Holds the PIN change screen's state: three PIN fields, each with its own label and the same
 * four-digit error text, the two entry flags, completion, progress and a dialog queue, plus the
 * events the screen sends. The defaults describe a normal entrance with the old PIN required,
 * nothing done yet and no dialogs waiting.
 */
package c3

import com.a2a.bea_wallet.R
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState
import core.UiComponent

/**
 * [isNormalEntrance] is false when the bank asked for a new PIN at log in; [isForgotPin] when the
 * user confirmed a one-time password instead of typing the old PIN.
 */
data class ChangePinUiState(
    val oldPin: TextFieldState = TextFieldState(labelRes = R.string.current_pin, errorRes = R.string.accept_4_digits),
    val newPin: TextFieldState = TextFieldState(labelRes = R.string.new_pin, errorRes = R.string.accept_4_digits),
    val confirmPin: TextFieldState = TextFieldState(labelRes = R.string.confirm_pin, errorRes = R.string.accept_4_digits),
    val isNormalEntrance: Boolean = true,
    val isForgotPin: Boolean = false,
    val isCompleted: Boolean = false,
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)

/**
 * Each text event carries the raw text of one field as typed; Submit and DismissDialog carry
 * nothing, and ErrorReceived carries the error as a UI component.
 */
sealed class ChangePinEvent {
    data class OldPinChanged(val text: String) : ChangePinEvent()
    data class NewPinChanged(val text: String) : ChangePinEvent()
    data class ConfirmPinChanged(val text: String) : ChangePinEvent()
    object Submit : ChangePinEvent()
    object DismissDialog : ChangePinEvent()
    data class ErrorReceived(val error: UiComponent) : ChangePinEvent()
}
