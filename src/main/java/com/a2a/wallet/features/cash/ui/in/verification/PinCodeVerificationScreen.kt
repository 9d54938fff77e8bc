/*
 * Renders the cash-in PIN step from a state it does not own. Every edit, the Verify tap and each
 * dialog dismissal go out as a CashInVerificationEvent, and the caller's handler turns them into a
 * new state that comes back here.
 */
package com.a2a.wallet.features.cash.ui.`in`.verification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.AppButton
import com.a2a.wallet.components.ui.common.AppTextField
import com.a2a.wallet.components.ui.common.DefaultScreenUI

/** The PIN that verifies the cash-in, then Verify. */
@Composable
fun PinCodeVerificationScreen(state: CashInVerificationState, onEvent: (CashInVerificationEvent) -> Unit) {
    // DefaultScreenUI shows the head of the state's dialog queue, and dismissing it asks the
    // handler to drop that head.
    DefaultScreenUI(
        queue = state.dialogQueue,
        onRemoveHeadFromQueue = { onEvent(CashInVerificationEvent.DismissDialog) },
        progressBarState = state.progressBarState,
    ) {
        Column(Modifier.padding(horizontal = 38.dp, vertical = 18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The field shows the state's own text, so typed digits appear only after PinChanged
            // has been applied and the new state is passed back in.
            AppTextField(
                modifier = Modifier.fillMaxWidth(),
                state = state.pin,
                onValueChange = { onEvent(CashInVerificationEvent.PinChanged(it)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            )
            AppButton(text = stringResource(R.string.otp_verify), onClick = { onEvent(CashInVerificationEvent.Verify) })
        }
    }
}
