/*
 * Holds the state of a screen that shows one text, starting empty with no dialogs and an idle
 * progress bar, and the two events it sends: queue an error or dismiss a dialog.
 */
package about

import core.DialogQueue
import core.ProgressBarState
import core.UiComponent

/** A text screen's state: the text, its dialogs and its progress. */
data class AboutState(
    val about: String = "",
    val dialogs: DialogQueue = DialogQueue(ArrayList()),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
)

sealed class AboutEvent {
    data class ShowError(val error: UiComponent) : AboutEvent()
    object DismissDialog : AboutEvent()
}
