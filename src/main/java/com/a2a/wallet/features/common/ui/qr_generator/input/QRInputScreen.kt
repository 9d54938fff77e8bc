/*
 * Draws the amount form for a QR request without holding any state: every keystroke and tap
 * becomes a QRInputEvent for the caller, while the dialogs, the progress bar and the field's error
 * come from the state the view model owns.
 */
package com.a2a.wallet.features.common.ui.qr_generator.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.CommonButton
import com.a2a.wallet.components.ui.common.CommonTextField
import com.a2a.wallet.components.ui.common.DefaultScreenUI

@Composable
fun QRInputScreen(uiState: QRInputState, onTriggerEvent: (QRInputEvent) -> Unit) {
    // Dialogs are shown head first; closing one sends DismissDialog so the view model drops that
    // head.
    DefaultScreenUI(
        queue = uiState.errorQueue,
        onRemoveHeadFromQueue = { onTriggerEvent(QRInputEvent.DismissDialog) },
        progressBarState = uiState.progressBarState,
    ) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.qr_input_hint))
            // Each keystroke goes back as AmountChanged, which also clears the field's error.
            CommonTextField(
                value = uiState.amount,
                onValueChanged = { onTriggerEvent(QRInputEvent.AmountChanged(it)) },
                keyboardType = KeyboardType.Decimal,
            )
            // The amount is checked only when Generate reaches the view model, not while typing.
            CommonButton(title = stringResource(R.string.generate_qr_code), onClick = { onTriggerEvent(QRInputEvent.Generate) })
        }
    }
}
