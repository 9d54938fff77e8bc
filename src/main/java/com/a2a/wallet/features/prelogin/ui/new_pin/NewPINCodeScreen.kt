/*
 * Takes a new PIN typed twice and continues, drawn from PinCreateState and reporting through
 * PinCreateEvent. Both fields are capped at the same length and use a hidden numeric keyboard. A
 * mismatch is shown only when the state marks the second field as an error, which the receiver
 * decides. Dialogs and progress come from the state and are drawn by the shell, and closing one
 * sends Dismiss.
 */
package com.a2a.wallet.features.prelogin.ui.new_pin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.pin.create.PinCreateEvent
import app.pin.create.PinCreateState
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.CommonButton
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import core.DialogQueue
import com.a2a.wallet.components.ui.common.NumberInputField

/** The new PIN, typed twice, and Continue; a mismatch is said under the second field. */
@Composable
fun NewPINCodeScreen(
    state: PinCreateState,
    onEvent: (PinCreateEvent) -> Unit,
) {
    DefaultScreenUI(
        // The view model changes its queue in place; a copy lets the shell see each change even
        // when no frame falls between the change and the one before it.
        queue = DialogQueue(state.errorQueue.queue.toMutableList()),
        onRemoveHeadFromQueue = { onEvent(PinCreateEvent.Dismiss.INSTANCE) },
        progressBarState = state.progressBarState,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 28.dp)
        ) {
            Spacer(modifier = Modifier.height(28.dp))

            Text(text = stringResource(id = R.string.create_new_pin), style = MaterialTheme.typography.h6)

            Spacer(modifier = Modifier.height(14.dp))

            // Each change sends NewPinValueChange with the full text, and the field accepts at
            // most PIN_LENGTH characters.
            NumberInputField(
                modifier = Modifier.fillMaxWidth(),
                value = state.newPin,
                onValueChange = { onEvent(PinCreateEvent.NewPinValueChange(it)) },
                maxLength = PIN_LENGTH,
                keyboardType = KeyboardType.NumberPassword,
            )

            Spacer(modifier = Modifier.height(14.dp))

            // The confirmation has its own event, so the two entries reach the receiver separately
            // and can be compared there.
            NumberInputField(
                modifier = Modifier.fillMaxWidth(),
                value = state.confirmNewPin,
                onValueChange = { onEvent(PinCreateEvent.ConfirmNewPinValueChange(it)) },
                maxLength = PIN_LENGTH,
                keyboardType = KeyboardType.NumberPassword,
            )

            // The message depends only on the confirmation field's error flag, not on comparing
            // the two values here.
            if (state.confirmNewPin.isError) {
                Text(
                    text = stringResource(id = R.string.pins_do_not_match),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption,
                )
            }

            Spacer(modifier = Modifier.height(28.dp))

            // Continue carries no PIN. The receiver must use the two values it has already
            // collected.
            CommonButton(
                buttonLabel = stringResource(id = R.string.continue_label),
                onNextClicked = { onEvent(PinCreateEvent.Continue.INSTANCE) },
            )
        }
    }
}

/**
 * Both PIN fields use this cap, so neither accepts a fifth digit.
 */
private const val PIN_LENGTH = 4
