/*
 * Lays out four input fields and a register button. Each field is bound to one value of
 * CreatePasswordAndPinState and reports its edits as its own event, so checking and sending are
 * left to whoever handles the events. DefaultScreenUI shows the state's dialog queue and progress
 * bar, and closing a dialog sends ClearDialogs.
 */
package com.a2a.wallet.features.register.ui.createPasswordAndPin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.InputField
import com.a2a.wallet.components.ui.common.PrimaryButton
import passwordpin.CreatePasswordAndPinEvent
import passwordpin.CreatePasswordAndPinState

/** Password and confirmation, four-digit PIN and confirmation, then the registration is sent. */
@Composable
fun CreatePasswordAndPinScreen(state: CreatePasswordAndPinState, onEvent: (CreatePasswordAndPinEvent) -> Unit) {
    DefaultScreenUI(
        queue = state.dialogQueue,
        onRemoveHeadFromQueue = { onEvent(CreatePasswordAndPinEvent.ClearDialogs) },
        progressBarState = state.progressBarState,
    ) {
        // Scrolls so all four fields and the button stay reachable on a short screen or with the
        // keyboard open.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 28.dp, vertical = 14.dp)
        ) {
            // Shared by the password and its confirmation, and marks both to the keyboard as
            // password input.
            val password = KeyboardOptions(keyboardType = KeyboardType.Password)
            // NumberPassword asks for a digit keypad with hidden input; both PIN fields share it.
            val pin = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
            // Each field reads its own value from the state and sends only its own change event,
            // so the four values stay separate until Submit.
            InputField(Modifier.fillMaxWidth(), state = state.password, keyboardOptions = password,
                onValueChange = { onEvent(CreatePasswordAndPinEvent.PasswordChanged(it)) })
            Spacer(Modifier.height(14.dp))
            InputField(Modifier.fillMaxWidth(), state = state.confirmPassword, keyboardOptions = password,
                onValueChange = { onEvent(CreatePasswordAndPinEvent.ConfirmPasswordChanged(it)) })
            Spacer(Modifier.height(14.dp))
            InputField(Modifier.fillMaxWidth(), state = state.pin, keyboardOptions = pin,
                onValueChange = { onEvent(CreatePasswordAndPinEvent.PinChanged(it)) })
            Spacer(Modifier.height(14.dp))
            InputField(Modifier.fillMaxWidth(), state = state.confirmPin, keyboardOptions = pin,
                onValueChange = { onEvent(CreatePasswordAndPinEvent.ConfirmPinChanged(it)) })
            Spacer(Modifier.height(28.dp))
            // Submit carries no values; what gets sent is whatever the state holds at that moment.
            PrimaryButton(text = stringResource(R.string.register), onClick = { onEvent(CreatePasswordAndPinEvent.Submit) })
        }
    }
}
