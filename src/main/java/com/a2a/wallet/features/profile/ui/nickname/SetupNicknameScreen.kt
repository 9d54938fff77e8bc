/*
 * Shows one nickname field and a save button inside DefaultScreenUI, which shows the state's
 * dialog queue and progress bar. On entering composition it asks the view model to load the
 * current nickname. The typed text is kept locally and reaches the view model only when Save is
 * pressed.
 */
package com.a2a.wallet.features.profile.ui.nickname

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.PrimaryButton
import nickname.ui.NicknameEvent
import nickname.ui.NicknameState

/** The field writes what is typed into the state's nickname; Save hands it to the view model. */
@Composable
fun SetupNicknameScreen(state: NicknameState, onTriggerEvent: (NicknameEvent) -> Unit) {
    // Keyed on Unit, so it runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { onTriggerEvent(NicknameEvent.OnInitialize.INSTANCE) }
    DefaultScreenUI(
        queue = state.errorQueue,
        onRemoveHeadFromQueue = { onTriggerEvent(NicknameEvent.OnRemoveHeadFromQueue(it)) },
        progressBarState = state.progressBarState,
    ) {
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            // Keyed on state.nickname, so when OnInitialize sets the stored nickname the local
            // text starts again from it.
            val typed = remember(state.nickname) { mutableStateOf(state.nickname) }
            OutlinedTextField(
                value = typed.value,
                onValueChange = { typed.value = it; state.nickname = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.nickname)) },
                singleLine = true,
            )
            // Sends the text as typed; trimming and the blank check happen in the view model.
            PrimaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.save_profile),
                onClick = { onTriggerEvent(NicknameEvent.OnNicknameValueChange(typed.value)) })
        }
    }
}
