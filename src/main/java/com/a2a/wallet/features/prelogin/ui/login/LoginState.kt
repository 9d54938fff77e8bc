/*
 * Holds the login screen's state and every event it can send. The two fields start empty with
 * their labels and a required-field error message. The merchant and biometric flags are filled in
 * once LoginViewModel has read stored settings.
 */
package com.a2a.wallet.features.prelogin.ui.login

import com.a2a.bea_wallet.R
import core.DialogAction
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState
import core.UiComponent

/**
 * Both text fields share the same required-field error, which LoginViewModel shows when a field is
 * blank on Login.
 */
data class LoginState(
    val userName: TextFieldState = TextFieldState(labelRes = R.string.mobile_number, errorRes = R.string.required_field),
    val password: TextFieldState = TextFieldState(labelRes = R.string.password, errorRes = R.string.required_field),
    val isMerchant: Boolean = false,
    val isBiometricEnabled: Boolean = false,
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)

/**
 * Only Error is sent from inside the view model, for failed sign-ins. The rest come from the
 * screen or the dialog shell.
 */
sealed class LoginEvent {
    data class UserNameChanged(val value: String) : LoginEvent()
    data class PasswordChanged(val value: String) : LoginEvent()
    object Login : LoginEvent()
    object BiometricLogin : LoginEvent()
    object ForgetPassword : LoginEvent()
    object Register : LoginEvent()
    object ChangeUserType : LoginEvent()
    data class Error(val uiComponent: UiComponent) : LoginEvent()
    /**
     * Carries the shell's dialog action, although removing the head does not depend on it.
     */
    data class RemoveHeadFromQueue(val action: DialogAction) : LoginEvent()
}
