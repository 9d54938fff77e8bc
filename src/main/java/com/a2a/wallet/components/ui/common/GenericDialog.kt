/*
 * Shows the head of a dialog queue as an alert and reports how it ended. The button reports the
 * message's own action, and an allowed dismissal reports Dismiss. Each report is followed by
 * confirmed or dismissed. text turns every UiText shown here into a string for the device's first
 * locale.
 */
package com.a2a.wallet.components.ui.common

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import com.a2a.bea_wallet.R
import core.DialogAction
import core.UiComponent
import core.UiText

/**
 * Shows a queued dialog: its title, its message and one button. The button runs the message's
 * action (through [onClick] when given), reports it with [onRemoveHeadFromQueue] and then calls
 * [confirmed]. A dismissible dialog also closes on a tap outside, which reports a dismissal.
 * Callers pass the dialog as [dialog] or as [queuedDialog].
 */
@Composable
fun GenericDialog(
    dialog: UiComponent.QueuedDialog? = null,
    onRemoveHeadFromQueue: (DialogAction) -> Unit = {},
    onClick: (() -> Unit) -> Unit = {},
    queuedDialog: UiComponent.QueuedDialog? = null,
    confirmed: () -> Unit = {},
    dismissed: () -> Unit = {},
) {
    // dialog wins over queuedDialog, and with neither nothing is drawn.
    val shown = dialog ?: queuedDialog ?: return
    val content = shown.description
    AlertDialog(
        onDismissRequest = {
            if (shown.isDismissible) {
                // For a non-dismissible dialog, back presses and outside taps do nothing at all.
                onRemoveHeadFromQueue(DialogAction.Dismiss)
                dismissed()
            }
        },
        title = { Text(text(shown.title)) },
        text = { Text(text(content.message)) },
        confirmButton = {
            TextButton(onClick = {
                content.onAction?.let(onClick)
                onRemoveHeadFromQueue(content.action)
                confirmed()
            }) {
                // A dialog without messageResId labels its button with the ok string.
                Text(stringResource(shown.messageResId ?: R.string.ok))
            }
        },
    )
}

/** The text in the user's language: the resource when there is one, else Arabic, French when given, or English. */
@Composable
fun text(text: UiText): String = when {
    // A resource wins over the inline texts in every locale. Otherwise French falls back to
    // English when french is null, and every other language gets English.
    text.resId != 0 -> stringResource(text.resId)
    LocalConfiguration.current.locales[0].language == "ar" -> text.arabic
    LocalConfiguration.current.locales[0].language == "fr" && text.french != null -> text.french
    else -> text.english
}
