/*
 * Draws the About screen's text inside the shared screen frame, which also shows the state's
 * dialogs and progress bar.
 */
package com.a2a.wallet.features.settings.ui.about

import about.AboutEvent
import about.AboutState
import androidx.compose.runtime.Composable
import com.a2a.wallet.components.ui.common.ContentText
import com.a2a.wallet.components.ui.common.DefaultScreenUI

@Composable
fun AboutScreen(state: AboutState, events: (AboutEvent) -> Unit) {
    // Closing a dialog is not handled here; it is sent as DismissDialog so the view model updates
    // the queue.
    DefaultScreenUI(queue = state.dialogs, onRemoveHeadFromQueue = { events(AboutEvent.DismissDialog) }, progressBarState = state.progressBarState) {
        AboutContent(state.about)
    }
}

@Composable
fun AboutContent(
    about: String
) {
   ContentText(about)
}
