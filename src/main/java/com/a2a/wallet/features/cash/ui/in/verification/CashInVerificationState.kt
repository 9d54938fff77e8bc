/*
 * The PIN field, progress bar state and dialog queue of the cash-in verification, and the events
 * its screen sends.
 */
package com.a2a.wallet.features.cash.ui.`in`.verification

import com.a2a.bea_wallet.R
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState
import core.UiComponent

data class CashInVerificationState(
    val pin: TextFieldState = TextFieldState(labelRes = R.string.pin_code, errorRes = R.string.pin_code_invalid),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)

sealed class CashInVerificationEvent {
    data class PinChanged(val text: String) : CashInVerificationEvent()
    object Verify : CashInVerificationEvent()
    /**
     * Carries the component of a failed call; only queued dialogs are shown.
     */
    data class Error(val uiComponent: UiComponent) : CashInVerificationEvent()
    object DismissDialog : CashInVerificationEvent()
}
