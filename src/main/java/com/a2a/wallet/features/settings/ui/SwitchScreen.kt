package com.a2a.wallet.features.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.a2a.wallet.components.ui.common.DefaultScreenUI

/** One setting's switch, titled [title]. */
@Composable
fun SwitchScreen(title: String, state: SwitchState, onEvent: (SwitchEvent) -> Unit) {
    DefaultScreenUI(
        queue = state.dialogQueue,
        onRemoveHeadFromQueue = { onEvent(SwitchEvent.RemoveHeadFromQueue) },
        progressBarState = state.progressBarState,
    ) {
        Column(Modifier.fillMaxSize()) {
            SettingSwitch(title, state.enabled) { onEvent(SwitchEvent.Change(it)) }
        }
    }
}
