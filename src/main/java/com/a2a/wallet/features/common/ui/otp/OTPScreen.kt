/*
 * Draws the OTP entry from OtpState and sends each action as an OtpEvent. The text field is
 * rebuilt from otpCode on every recomposition, so the state holds the only copy of the code. The
 * timer text and the resend button come from the countdown that the view model runs.
 */
package com.a2a.wallet.features.common.ui.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.CommonButton
import com.a2a.wallet.components.ui.common.CommonTextField
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.DefaultTextButton
import core.TextFieldState
import ui.otp.OnDismissDialog
import ui.otp.OtpEvent
import ui.otp.OtpState

/** The code field, the time left, the resend button once it is up, and verify. */
@Composable
fun OTPScreen(uiState: OtpState, onTriggerEvent: (OtpEvent) -> Unit) {
    DefaultScreenUI(
        queue = uiState.errorQueue,
        onRemoveHeadFromQueue = { onTriggerEvent(OnDismissDialog) },
        progressBarState = uiState.progressBarState,
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // otp_sent_to is formatted with the mobile number that the code was sent to.
            Text(stringResource(R.string.otp_sent_to, uiState.otpIntent.mobile))
            // Typing goes to the view model, which enables verifying only at the exact code
            // length.
            CommonTextField(
                value = TextFieldState(labelRes = R.string.otp_code, text = uiState.otpCode),
                onValueChanged = { onTriggerEvent(OtpEvent.OnOtpCodeValueChange(it)) },
                keyboardType = KeyboardType.NumberPassword,
            )
            Text(uiState.timer)
            if (uiState.showResendButton) {
                DefaultTextButton(title = stringResource(R.string.otp_resend)) { onTriggerEvent(OtpEvent.OnResendOtp.INSTANCE) }
            }
            // Verify is always drawn, but the view model ignores OnSubmit until the code has its
            // full length.
            CommonButton(title = stringResource(R.string.otp_verify), onClick = { onTriggerEvent(OtpEvent.OnSubmit.INSTANCE) })
        }
    }
}
