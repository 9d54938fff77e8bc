/*
 * Lists the user actions on the password-and-PIN screen: typing in each of four fields,
 * submitting, navigating and handling dialogs.
 */
package passwordpin

import core.NavigationRequest
import core.UiComponent

/**
 * Submit and ClearDialogs hold no data, so each is one shared object.
 */
sealed class CreatePasswordAndPinEvent {
    data class PasswordChanged(val value: String) : CreatePasswordAndPinEvent()

    data class ConfirmPasswordChanged(val value: String) : CreatePasswordAndPinEvent()

    data class PinChanged(val value: String) : CreatePasswordAndPinEvent()

    data class ConfirmPinChanged(val value: String) : CreatePasswordAndPinEvent()

    object Submit : CreatePasswordAndPinEvent()

    data class Navigate(val value: NavigationRequest) : CreatePasswordAndPinEvent()

    object ClearDialogs : CreatePasswordAndPinEvent()

    data class DialogEvent(val value: UiComponent) : CreatePasswordAndPinEvent()
}
