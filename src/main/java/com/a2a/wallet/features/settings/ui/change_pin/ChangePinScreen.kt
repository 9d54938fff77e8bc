package com.a2a.wallet.features.settings.ui.change_pin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import c3.ChangePinEvent
import c3.ChangePinUiState
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.InputField
import com.a2a.wallet.components.ui.common.PrimaryButton

/** The old PIN is asked for unless the user confirmed a one-time password instead. */
@Composable
fun ChangePinScreen(state: ChangePinUiState, onEvent: (ChangePinEvent) -> Unit) {
    DefaultScreenUI(
        queue = state.dialogQueue,
        onRemoveHeadFromQueue = { onEvent(ChangePinEvent.DismissDialog) },
        progressBarState = state.progressBarState,
    ) {
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            val pin = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
            if (!state.isForgotPin) {
                InputField(Modifier.fillMaxWidth(), state = state.oldPin, keyboardOptions = pin, maxLength = 4,
                    onValueChange = { onEvent(ChangePinEvent.OldPinChanged(it)) })
            }
            InputField(Modifier.fillMaxWidth(), state = state.newPin, keyboardOptions = pin, maxLength = 4,
                onValueChange = { onEvent(ChangePinEvent.NewPinChanged(it)) })
            InputField(Modifier.fillMaxWidth(), state = state.confirmPin, keyboardOptions = pin, maxLength = 4,
                onValueChange = { onEvent(ChangePinEvent.ConfirmPinChanged(it)) })
            PrimaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.change_pin), onClick = { onEvent(ChangePinEvent.Submit) })
        }
    }
}
