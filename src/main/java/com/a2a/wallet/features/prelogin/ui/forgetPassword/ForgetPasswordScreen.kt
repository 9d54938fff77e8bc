/*
 * Takes the mobile number of a customer who forgot the password and sends Submit to start
 * recovery. The field, progress and dialogs all come from ForgetPasswordState. Edits go back as
 * MobileChanged and closed dialogs as Dismiss, so ForgetPasswordViewModel stays the only place the
 * state changes.
 */
package com.a2a.wallet.features.prelogin.ui.forgetPassword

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
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.CommonButton
import com.a2a.wallet.components.ui.common.CommonTextField
import com.a2a.wallet.components.ui.common.DefaultScreenUI

/** The mobile number of the forgotten password, and Next to have a code sent to it. */
@Composable
fun ForgetPasswordScreen(
    uiState: ForgetPasswordState,
    onEvent: (ForgetPasswordEvent) -> Unit,
) {
    // Dismiss makes the view model drop the first dialog in the queue. The shell shows the head
    // and reports when it is closed.
    DefaultScreenUI(
        queue = uiState.dialogQueue,
        onRemoveHeadFromQueue = { onEvent(ForgetPasswordEvent.Dismiss) },
        progressBarState = uiState.progressBarState,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 28.dp)
        ) {
            Spacer(modifier = Modifier.height(28.dp))

            Text(text = stringResource(id = R.string.forgot_password), style = MaterialTheme.typography.h6)

            Spacer(modifier = Modifier.height(14.dp))

            Text(text = stringResource(id = R.string.forgot_password_hint))

            Spacer(modifier = Modifier.height(14.dp))

            // The phone keyboard is requested, but any text is accepted. The view model's only
            // check is that the number is not blank; a blank Submit sets the field's error flag.
            CommonTextField(
                modifier = Modifier.fillMaxWidth(),
                value = uiState.mobile,
                onValueChanged = { onEvent(ForgetPasswordEvent.MobileChanged(it)) },
                keyboardType = KeyboardType.Phone,
            )

            Spacer(modifier = Modifier.height(28.dp))

            // Next sends Submit. The number sent is whatever the state holds at that moment, not a
            // value read from the field.
            CommonButton(
                buttonLabel = stringResource(id = R.string.next_label),
                onNextClicked = { onEvent(ForgetPasswordEvent.Submit) },
            )
        }
    }
}
