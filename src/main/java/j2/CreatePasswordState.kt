/*
 * Holds the create-password screen's state and the events it handles. The state has two password
 * fields, a success flag, the progress bar and a dialog queue. The events cover typing in each
 * field, submitting, showing a dialog and dismissing one.
 */
package j2

import com.a2a.bea_wallet.R
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState
import core.UiComponent

/** The new password, typed twice, and the progress of the server call. */
data class CreatePasswordState(
    val password: TextFieldState = TextFieldState(labelRes = R.string.new_password),
    val confirmPassword: TextFieldState = TextFieldState(labelRes = R.string.confirm_password, errorRes = R.string.passwords_do_not_match),
    val isSuccess: Boolean = false,
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)

sealed class CreatePasswordEvent {
    data class PasswordChanged(val text: String) : CreatePasswordEvent()

    data class ConfirmPasswordChanged(val text: String) : CreatePasswordEvent()

    /**
     * Carries no data, so one shared object serves every submit.
     */
    object Submit : CreatePasswordEvent()

    data class OnTriggerEvent(val uiComponent: UiComponent) : CreatePasswordEvent()

    object Dismiss : CreatePasswordEvent()
}
