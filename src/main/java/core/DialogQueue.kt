package core

/**
 * The dialogs waiting to be shown, oldest first. Only the head is on screen; dismissing it shows
 * the next one. Each queue object is its own value (no content equality), so a state that is handed
 * a new queue is always seen as changed, as the view models' "force a recompose" steps expect.
 */
class DialogQueue(val queue: MutableList<UiComponent>) {
    val items: MutableList<UiComponent> get() = queue

    fun isEmpty(): Boolean = queue.isEmpty()

    fun add(component: UiComponent) {
        queue.add(component)
    }

    /** Removes and returns the head; throws when the queue is empty. */
    fun remove(): UiComponent = queue.removeAt(0)

    fun removeFirst(): UiComponent = remove()

    fun removeHead(): UiComponent = remove()

    fun removeHeadMessage(): UiComponent = remove()

    fun dismiss(): UiComponent = remove()

    fun dequeue(): UiComponent = remove()

    fun pop(): UiComponent = remove()

    /** Dismisses the head only, like [remove]. */
    fun clear(): UiComponent = remove()
}
