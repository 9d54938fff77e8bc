/*
 * Shows the terms and conditions page from a state object and sends dialog dismissals back as
 * events. DefaultScreenUI handles the dialog queue and progress bar, and its body shows the terms
 * text.
 */
package com.a2a.wallet.features.settings.ui.terms

import androidx.compose.runtime.Composable
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.TermsText
import terms.TermsAndConditionsEvent
import terms.TermsAndConditionsState

@Composable
fun TermsAndConditionsScreen(
    state: TermsAndConditionsState,
    events: (TermsAndConditionsEvent) -> Unit
) {
    DefaultScreenUI(
        queue = state.dialogQueue,
        onRemoveHeadFromQueue = {
            events(TermsAndConditionsEvent.ConsumeDialog)
        },
        progressBarState = state.progressBarState,
    ) {
        TermsAndConditionsContent(
            terms = state.terms,
        )
    }
}

@Composable
fun TermsAndConditionsContent(
    terms: String,
) {
    TermsText(
        terms = terms,
    )
}
