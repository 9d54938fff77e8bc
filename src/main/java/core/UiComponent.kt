/*
 * Describes what a screen shows for a failure: a plain message, or a dialog that waits its turn in
 * a DialogQueue. QueuedDialog's mask constructor gives Java Kotlin's defaults by bit: 4
 * messageResId, 8 positiveAction, 16 isDismissible. Title and description are always taken as
 * passed. Mask 24, for example, keeps messageResId and yields a non-dismissible dialog with no
 * positive action.
 */
package core

/**
 * What a screen is asked to show: a plain error message or a dialog waiting in a [DialogQueue].
 */
sealed class UiComponent {
    data class ErrorMessage(val message: String) : UiComponent()

    data class QueuedDialog(
        val title: UiText,
        val description: DialogContent,
        val messageResId: Int? = null,
        val positiveAction: DialogContent? = null,
        val isDismissible: Boolean = false,
    ) : UiComponent() {
        /** Java callers: each set bit of [mask] gives that parameter its default. */
        constructor(
            title: UiText,
            description: DialogContent,
            messageResId: Int?,
            positiveAction: DialogContent?,
            isDismissible: Boolean,
            mask: Int,
        ) : this(
            title,
            description,
            if (mask and 4 != 0) null else messageResId,
            if (mask and 8 != 0) null else positiveAction,
            if (mask and 16 != 0) false else isDismissible,
        )
    }
}
