package com.a2a.wallet.features.register.ui.terms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.navigation.NavigationEvent
import app.ui.navigation.TermsState
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.ContentText
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.DefaultTextButton
import com.a2a.wallet.components.ui.common.PrimaryButton

/** The terms to read; accepting goes on to registration, declining goes back. */
@Composable
fun TermsAndConditionsScreen(state: TermsState, onEvent: (NavigationEvent) -> Unit) {
    DefaultScreenUI(
        queue = state.errorQueue,
        onRemoveHeadFromQueue = { onEvent(NavigationEvent.Dismiss.INSTANCE) },
        progressBarState = state.progressBarState,
    ) {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 28.dp, vertical = 24.dp)) {
            ContentText(text = state.terms, modifier = Modifier.weight(1f))
            PrimaryButton(
                text = stringResource(R.string.accept_terms),
                onClick = { onEvent(NavigationEvent.NavigateBack.INSTANCE) }
            )
            DefaultTextButton(
                title = stringResource(R.string.decline_terms),
                onClick = { onEvent(NavigationEvent.NavigateHome.INSTANCE) }
            )
        }
    }
}
