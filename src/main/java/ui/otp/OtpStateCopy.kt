package ui.otp

import core.DialogQueue
import core.ProgressBarState
import otp.OtpRequest

/** Kotlin's copy for the Java state: each field not given keeps its current value. */
fun OtpState.copy(
    otpCode: String = this.otpCode,
    otpIntent: OtpRequest = this.otpIntent,
    timer: String = this.timer,
    showResendButton: Boolean = this.showResendButton,
    progressBarState: ProgressBarState = this.progressBarState,
    errorQueue: DialogQueue = this.errorQueue,
    enableVerifyButton: Boolean = this.enableVerifyButton,
) = OtpState(otpCode, otpIntent, timer, showResendButton, progressBarState, errorQueue, enableVerifyButton)

/** The head dialog of the error queue was dismissed. */
object OnDismissDialog : OtpEvent()
