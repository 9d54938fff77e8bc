/*
 * Holds the terms-and-conditions text, which starts blank, with its dialogs and progress; the only
 * event consumes a dialog.
 */
package terms

import core.DialogQueue
import core.ProgressBarState

data class TermsAndConditionsState(
    val terms: String = "",
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
)

sealed class TermsAndConditionsEvent {
    object ConsumeDialog : TermsAndConditionsEvent()
}
