package model

import core.DialogQueue
import core.ProgressBarState

/** The request-payment hub: only its dialogs and progress. */
data class RequestPaymentState(
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
)
