/*
 * Shows that the account is verified and offers one button that goes on to creating the PIN. The
 * composable draws only what its state holds. Its only output is a Continue event sent through
 * onEvent, and the view model that receives it decides where to go next.
 */
package com.a2a.wallet.features.prelogin.ui.accountVerification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.CommonButton
import com.a2a.wallet.components.ui.common.DefaultScreenUI

/** Says the account is verified and leads on to creating the PIN. */
@Composable
fun VerifyAccountScreen(
    state: AccountVerificationState,
    onEvent: (AccountVerificationEvent) -> Unit,
) {
    // Closing a dialog sends no event here, so the queue is drawn exactly as the state holds it,
    // and nothing on this screen removes its head.
    DefaultScreenUI(queue = state.dialogQueue, onRemoveHeadFromQueue = {}, progressBarState = state.progressBarState) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 28.dp)
        ) {
            Spacer(modifier = Modifier.height(28.dp))

            Text(text = stringResource(id = R.string.account_verified), style = MaterialTheme.typography.h6)

            Spacer(modifier = Modifier.height(14.dp))

            Text(text = stringResource(id = R.string.account_verified_create_pin))

            Spacer(modifier = Modifier.height(28.dp))

            // Continue is the only event this screen ever sends, so reaching PIN creation from
            // here depends entirely on how the receiver handles it.
            CommonButton(
                buttonLabel = stringResource(id = R.string.create_pin),
                onNextClicked = { onEvent(AccountVerificationEvent.Continue) },
            )
        }
    }
}
