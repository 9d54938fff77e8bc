/*
 * A dialog-only screen state, with events to show a component and to confirm the dialog.
 */
package state

import core.DialogQueue
import core.UiComponent

/** A screen whose only state is its dialogs. */
data class DialogState(val dialogQueue: DialogQueue = DialogQueue(ArrayList()))

sealed class DialogEvent {
    data class Show(val component: UiComponent) : DialogEvent()

    object DialogConfirmed : DialogEvent()
}
