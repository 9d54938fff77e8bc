/*
 * Holds the forgotten-password screen's state and the events it sends. The screen draws
 * ForgetPasswordState and emits ForgetPasswordEvent. ForgetPasswordViewModel is the only one that
 * answers these events by copying the state.
 */
package com.a2a.wallet.features.prelogin.ui.forgetPassword

import com.a2a.bea_wallet.R
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState
import core.UiComponent

/** The mobile number of the customer who forgot the password, and the screen's dialogs. */
data class ForgetPasswordState(
    val mobile: TextFieldState = TextFieldState(labelRes = R.string.mobile_number, errorRes = R.string.reqierd),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)

/**
 * MobileChanged and Submit come from the screen. Error is sent by the view model to itself when a
 * request fails with a dialog, and Dismiss comes from the shell when a dialog is closed.
 */
sealed class ForgetPasswordEvent {
    data class MobileChanged(val text: String) : ForgetPasswordEvent()

    object Submit : ForgetPasswordEvent()

    /**
     * Queues the component at the end of the dialog queue. It is the only way failures from either
     * request become visible dialogs.
     */
    data class Error(val uiComponent: UiComponent) : ForgetPasswordEvent()

    object Dismiss : ForgetPasswordEvent()
}
