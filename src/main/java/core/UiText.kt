/*
 * Models a dialog text as per-language strings or a resource id, and a dialog body as a message
 * paired with its button's action and an optional callback. UiText's mask constructor gives Java
 * Kotlin's defaults by bit: 1 arabic, 2 english, 4 french, 8 resId. Mask 12 keeps arabic and
 * english as passed and makes french null and resId 0. If bit 1 or 2 is clear and its string is
 * null, the call throws.
 */
package core

/**
 * A text in Arabic and English (and optionally French), or a string resource when [resId] is set.
 */
data class UiText(
    val arabic: String = "",
    val english: String = "",
    val french: String? = null,
    val resId: Int = 0,
) {
    /** Java callers: each set bit of [mask] gives that parameter its default. */
    constructor(arabic: String?, english: String?, french: String?, resId: Int, mask: Int) : this(
        if (mask and 1 != 0) "" else arabic!!,
        if (mask and 2 != 0) "" else english!!,
        if (mask and 4 != 0) null else french,
        if (mask and 8 != 0) 0 else resId,
    )
}

/** What a dialog's button does. */
sealed class DialogAction {
    object Dismiss : DialogAction()

    object Confirm : DialogAction()

    object None : DialogAction()
}

/** The body of a dialog: its message and what its button does. */
data class DialogContent(
    val message: UiText,
    val action: DialogAction = DialogAction.Dismiss,
    val onAction: (() -> Unit)? = null,
)
