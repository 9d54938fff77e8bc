package com.a2a.wallet.features.settings.ui.change_password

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
import changepassword.ChangePasswordEvent
import changepassword.ChangePasswordState
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.InputField
import com.a2a.wallet.components.ui.common.PrimaryButton

@Composable
fun ChangePasswordScreen(state: ChangePasswordState, onEvent: (ChangePasswordEvent) -> Unit) {
    DefaultScreenUI(
        queue = state.dialogQueue,
        onRemoveHeadFromQueue = { onEvent(ChangePasswordEvent.DismissDialog) },
        progressBarState = state.progressBarState,
    ) {
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            val password = KeyboardOptions(keyboardType = KeyboardType.Password)
            InputField(Modifier.fillMaxWidth(), state = state.oldPassword, keyboardOptions = password,
                onValueChange = { onEvent(ChangePasswordEvent.OldPasswordChanged(it)) })
            InputField(Modifier.fillMaxWidth(), state = state.newPassword, keyboardOptions = password,
                onValueChange = { onEvent(ChangePasswordEvent.NewPasswordChanged(it)) })
            InputField(Modifier.fillMaxWidth(), state = state.confirmPassword, keyboardOptions = password,
                onValueChange = { onEvent(ChangePasswordEvent.ConfirmPasswordChanged(it)) })
            PrimaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.change_password), onClick = { onEvent(ChangePasswordEvent.Submit) })
        }
    }
}
