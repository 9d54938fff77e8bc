/*
 * Holds the password change screen's state: the three password fields with their labels and error
 * texts, the entrance flag, progress, success and a dialog queue, plus the events the screen
 * sends. By default the old password is asked for, nothing has succeeded and no dialogs wait. Only
 * the confirm field's error text speaks of a mismatch; the new field's names the password rules.
 */
package changepassword

import com.a2a.bea_wallet.R
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState
import core.UiComponent

/** [normalEntrance] is false when the bank asked for a new password at log in. */
data class ChangePasswordState(
    val oldPassword: TextFieldState = TextFieldState(labelRes = R.string.current_password, errorRes = R.string.required_field),
    val newPassword: TextFieldState = TextFieldState(labelRes = R.string.settings_new_password, errorRes = R.string.password_rules),
    val confirmPassword: TextFieldState = TextFieldState(labelRes = R.string.settings_confirm_password, errorRes = R.string.settings_passwords_do_not_match),
    val normalEntrance: Boolean = true,
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val isSuccess: Boolean = false,
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)

/**
 * Text events carry the new value of one field each; Submit and DismissDialog carry nothing, and
 * UiComponentReceived carries a UI component passed in from elsewhere.
 */
sealed class ChangePasswordEvent {
    data class OldPasswordChanged(val value: String) : ChangePasswordEvent()
    data class NewPasswordChanged(val value: String) : ChangePasswordEvent()
    data class ConfirmPasswordChanged(val value: String) : ChangePasswordEvent()
    object Submit : ChangePasswordEvent()
    object DismissDialog : ChangePasswordEvent()
    data class UiComponentReceived(val value: UiComponent) : ChangePasswordEvent()
}
