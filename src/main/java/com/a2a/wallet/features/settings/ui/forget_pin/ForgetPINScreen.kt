/*
 * Draws the forgotten-PIN screen from a ForgetPINState and reports the user's actions as
 * ForgetPINEvent values, keeping no state of its own; every change goes back through onEvent.
 */
package com.a2a.wallet.features.settings.ui.forget_pin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.PrimaryButton

@Composable
fun ForgetPINScreen(state: ForgetPINState, onEvent: (ForgetPINEvent) -> Unit) {
    // Dialogs and the progress bar come from the state; dismissing the head dialog sends
    // RemoveHeadFromQueue so the view model drops it.
    DefaultScreenUI(
        queue = state.dialogQueue,
        onRemoveHeadFromQueue = { onEvent(ForgetPINEvent.RemoveHeadFromQueue) },
        progressBarState = state.progressBarState,
    ) {
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            Text(state.message)
            PrimaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.send_code), onClick = { onEvent(ForgetPINEvent.SendCode) })
        }
    }
}
