/*
 * Defines the verification step's state, which starts with an idle progress bar and an empty
 * dialog queue, and Continue, its only event.
 */
package com.a2a.wallet.features.prelogin.ui.accountVerification

import core.DialogQueue
import core.ProgressBarState

/** The step shows a fixed text; its state is the screen shell's. */
data class AccountVerificationState(
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)

sealed class AccountVerificationEvent {
    /** On to creating the PIN. */
    object Continue : AccountVerificationEvent()
}
