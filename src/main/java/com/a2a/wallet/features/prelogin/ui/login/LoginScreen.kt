/*
 * Draws the login form from LoginState and reports each action as a LoginEvent. It shows which
 * user type is signing in as a button that leads back to the landing choice. Below that are the
 * phone number and password fields, the login button, and optional biometric, forgotten-password
 * and register links. Errors and labels on the fields come from their TextFieldState, which
 * LoginViewModel sets.
 */
package com.a2a.wallet.features.prelogin.ui.login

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
import com.a2a.wallet.components.ui.common.DefaultTextButton
import com.a2a.wallet.components.ui.common.InputField
import com.a2a.wallet.components.ui.common.PrimaryButton

@Composable
fun LoginScreen(uiState: LoginState, onEvent: (LoginEvent) -> Unit) {
    // The shell passes the dialog action with the removal, so the view model receives it inside
    // RemoveHeadFromQueue.
    DefaultScreenUI(
        queue = uiState.dialogQueue,
        onRemoveHeadFromQueue = { onEvent(LoginEvent.RemoveHeadFromQueue(it)) },
        progressBarState = uiState.progressBarState,
        showLogo = true,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 28.dp, vertical = 24.dp)
        ) {
            // The title names the type now in use. Tapping it sends ChangeUserType, which reopens
            // the landing choice instead of toggling the type here.
            DefaultTextButton(
                title = stringResource(if (uiState.isMerchant) R.string.sign_in_as_merchant else R.string.sign_in_as_customer),
                onClick = { onEvent(LoginEvent.ChangeUserType) },
            )
            Spacer(Modifier.height(14.dp))
            // The user name field uses the phone keyboard, and each change sends the full text,
            // which also clears the field's error.
            InputField(
                modifier = Modifier.fillMaxWidth(),
                state = uiState.userName,
                onValueChange = { onEvent(LoginEvent.UserNameChanged(it)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            )
            Spacer(Modifier.height(14.dp))
            // Password text is kept in state as typed. Login does not trim it, and a successful
            // sign-in clears it.
            InputField(
                modifier = Modifier.fillMaxWidth(),
                state = uiState.password,
                onValueChange = { onEvent(LoginEvent.PasswordChanged(it)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            )
            Spacer(Modifier.height(24.dp))
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.login),
                onClick = { onEvent(LoginEvent.Login) },
            )
            // This link appears only when biometrics are switched on and credentials were saved by
            // an earlier sign-in, as worked out when LoginViewModel starts.
            if (uiState.isBiometricEnabled) {
                DefaultTextButton(title = stringResource(R.string.login_with_biometrics), onClick = { onEvent(LoginEvent.BiometricLogin) })
            }
            // The forgotten-password link passes the current merchant flag on to that flow.
            DefaultTextButton(title = stringResource(R.string.forget_password), onClick = { onEvent(LoginEvent.ForgetPassword) })
            // Register is reached by a plain route name, not by a Screen entry.
            DefaultTextButton(title = stringResource(R.string.new_user_register), onClick = { onEvent(LoginEvent.Register) })
        }
    }
}
