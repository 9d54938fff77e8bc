/*
 * Asks for a new password twice and submits it, drawn from a CreatePasswordState and reporting
 * every keystroke and tap as a CreatePasswordEvent. The screen holds no state of its own. Each
 * field shows whatever text the state carries, so typing only appears once the receiver writes the
 * new text back. The shell draws the state's dialogs and progress over the form. Closing a dialog
 * is reported as Dismiss so the receiver can drop the queue's head.
 */
package com.a2a.wallet.features.prelogin.ui.createPassword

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
import core.DialogQueue
import j2.CreatePasswordEvent
import j2.CreatePasswordState

/** The new password, typed twice, and Submit; the dialogs and progress of the change on top. */
@Composable
fun CreateNewPasswordScreen(
    uiState: CreatePasswordState,
    onEvent: (CreatePasswordEvent) -> Unit,
) {
    // The shell is handed a fresh DialogQueue built from the state's current list. That list is
    // read again on every recomposition, so changes to the queue reach the shell as a new object
    // each time.
    DefaultScreenUI(
        // The view model changes its queue in place; a copy lets the shell see each change even
        // when no frame falls between the change and the one before it.
        queue = DialogQueue(uiState.dialogQueue.queue.toMutableList()),
        onRemoveHeadFromQueue = { onEvent(CreatePasswordEvent.Dismiss) },
        progressBarState = uiState.progressBarState,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 28.dp)
        ) {
            Spacer(modifier = Modifier.height(28.dp))

            Text(text = stringResource(id = R.string.create_new_password), style = MaterialTheme.typography.h6)

            Spacer(modifier = Modifier.height(14.dp))

            // First password field. Each change sends PasswordChanged with the full new text, and
            // the Password keyboard type hides what is typed.
            CommonTextField(
                modifier = Modifier.fillMaxWidth(),
                value = uiState.password,
                onValueChanged = { onEvent(CreatePasswordEvent.PasswordChanged(it)) },
                keyboardType = KeyboardType.Password,
            )

            Spacer(modifier = Modifier.height(14.dp))

            // Confirmation field. It is bound to confirmPassword and reports through its own
            // event, so the two values reach the receiver separately and can be compared there.
            CommonTextField(
                modifier = Modifier.fillMaxWidth(),
                value = uiState.confirmPassword,
                onValueChanged = { onEvent(CreatePasswordEvent.ConfirmPasswordChanged(it)) },
                keyboardType = KeyboardType.Password,
            )

            Spacer(modifier = Modifier.height(28.dp))

            // Submit carries no text. The receiver must use the password and confirmation it
            // already holds from the change events.
            CommonButton(
                buttonLabel = stringResource(id = R.string.submit),
                onNextClicked = { onEvent(CreatePasswordEvent.Submit) },
            )
        }
    }
}
