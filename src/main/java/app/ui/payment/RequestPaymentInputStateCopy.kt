package app.ui.payment

import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState

/** Kotlin's copy for the Java state: each field not given keeps its current value. */
fun RequestPaymentInputState.copy(
    showResend: Boolean = this.showResend,
    mobile: TextFieldState = this.mobile,
    amount: TextFieldState = this.amount,
    progressBarState: ProgressBarState = this.progressBarState,
    errorQueue: DialogQueue = this.errorQueue,
) = RequestPaymentInputState(showResend, mobile, amount, progressBarState, errorQueue)
