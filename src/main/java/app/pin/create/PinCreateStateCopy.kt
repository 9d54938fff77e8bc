package app.pin.create

import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState

/** Kotlin's copy for the Java state: each field not given keeps its current value. */
fun PinCreateState.copy(
    newPin: TextFieldState = this.newPin,
    confirmNewPin: TextFieldState = this.confirmNewPin,
    createdSuccessfully: Boolean = this.createdSuccessfully,
    progressBarState: ProgressBarState = this.progressBarState,
    errorQueue: DialogQueue = this.errorQueue,
) = PinCreateState(newPin, confirmNewPin, createdSuccessfully, progressBarState, errorQueue)
