/*
 * Holds the state and events of the screen that pays a payment request. The state has two labelled
 * text fields, a dialog queue that starts empty, and idle progress values. The handler of the
 * events replaces the state with changed copies.
 */
package com.a2a.wallet.features.transfer.ui.request_payment.complete

import com.a2a.bea_wallet.R
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState
import core.UiComponent

/** Paying a request: the requester's mobile number and the payer's PIN. */
data class CompleteRequestPaymentState(
    val mobileNumber: TextFieldState = TextFieldState(labelRes = R.string.mobile_number),
    val pin: TextFieldState = TextFieldState(labelRes = R.string.pin_code),
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val errorMessage: ProgressBarState = ProgressBarState.ProgressBarIdle,
)

/**
 * Submit and DismissDialog carry no data, so each is a single object. The edit events carry the
 * new text, and TriggerEvent wraps a UiComponent.
 */
sealed class CompleteRequestPaymentEvent {
    data class MobileNumberChanged(val value: String) : CompleteRequestPaymentEvent()
    data class PinChanged(val value: String) : CompleteRequestPaymentEvent()
    object Submit : CompleteRequestPaymentEvent()
    object DismissDialog : CompleteRequestPaymentEvent()
    data class TriggerEvent(val component: UiComponent) : CompleteRequestPaymentEvent()
}
