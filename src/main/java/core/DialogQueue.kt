/*
 * Wraps the given list itself, adding at its tail and removing at its head, so dialogs show in the
 * order added. Any other holder of that list sees each change.
 */
package core

/**
 * The dialogs waiting to be shown, oldest first. Only the head is on screen; dismissing it shows
 * the next one. Each queue object is its own value (no content equality), so a state that is handed
 * a new queue is always seen as changed, as the view models' "force a recompose" steps expect.
 */
class DialogQueue(val queue: MutableList<UiComponent>) {
    fun isEmpty(): Boolean = queue.isEmpty()

    fun add(component: UiComponent) {
        queue.add(component)
    }

    /** Removes and returns the head; throws when the queue is empty. */
    fun remove(): UiComponent = queue.removeAt(0)
}
