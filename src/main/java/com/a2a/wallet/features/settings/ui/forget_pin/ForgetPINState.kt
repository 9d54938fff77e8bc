/*
 * The immutable state of the forgotten-PIN screen, replaced by copies, and the events its screen
 * and view model send.
 */
package com.a2a.wallet.features.settings.ui.forget_pin

import core.DialogQueue
import core.ProgressBarState
import core.UiComponent

/** [message] tells the user where the one-time password goes. */
data class ForgetPINState(
    val mobile: String = "",
    val message: String = "",
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)

sealed class ForgetPINEvent {
    object SendCode : ForgetPINEvent()
    /**
     * Adds its component to the back of the dialog queue.
     */
    data class Error(val uiComponent: UiComponent) : ForgetPINEvent()
    object RemoveHeadFromQueue : ForgetPINEvent()
}
