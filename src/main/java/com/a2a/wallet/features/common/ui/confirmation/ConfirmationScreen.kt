/*
 * Renders ConfirmationViewModel's state for any operation that needs a final confirmation. It
 * shows a header, the detail rows the caller built, an optional amount field, and a password field
 * unless a second factor is on. Confirm and dialog dismissal go to the view model as
 * ConfirmationEvents, while the password goes as PinCodeValueChange.
 */
package com.a2a.wallet.features.common.ui.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.wallet.confirmation.ConfirmationEvent
import app.wallet.confirmation.copy
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.CommonButton
import com.a2a.wallet.components.ui.common.CommonTextField
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import core.DialogQueue

/**
 * The operation's details, the amount field when the operation asks for one, the password when no
 * second factor is on (with it, Confirm asks for the PIN or biometrics), and Confirm.
 */
@Composable
fun ConfirmationScreen(viewModel: ConfirmationViewModel, @Suppress("UNUSED_PARAMETER") backStackEntry: NavBackStackEntry) {
    // Reading uiState.value here subscribes the composable, so every replaced state redraws the
    // screen.
    val state = viewModel.uiState.value
    DefaultScreenUI(
        // The view model changes its queue in place and hands back the same object, so a copy
        // lets the dialogs show as they come and go.
        queue = DialogQueue(state.errorQueue.queue.toMutableList()),
        onRemoveHeadFromQueue = { viewModel.onTriggerEvent(ConfirmationEvent.DismissEvent.INSTANCE) },
        progressBarState = state.progressBarState,
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A header id of 0 means no header was given, so the generic confirmation header is
            // used instead.
            Text(stringResource(if (state.headerTextId != 0) state.headerTextId else R.string.confirmation_header), style = MaterialTheme.typography.h6)
            state.confirmationItems.forEach { row ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(stringResource(row.label))
                    // valueColor is an ARGB value passed straight to Color, and callers set it per
                    // row, as the cash-out does for its total.
                    Text(row.value, color = Color(row.valueColor))
                }
            }
            // The amount field exists only when the state holds one. Edits are written straight
            // into the view model's state with no event: they replace the field's text and clear
            // its error.
            state.additionalField?.let { field ->
                CommonTextField(
                    value = field,
                    onValueChanged = { viewModel.uiState.value = viewModel.uiState.value.copy(additionalField = field.copy(text = it, isError = false)) },
                    keyboardType = KeyboardType.Decimal,
                )
            }
            if (!state.enableAuth) {
                // Each keystroke goes to the view model as PinCodeValueChange; the field shows the
                // state's password.
                CommonTextField(
                    value = state.password,
                    onValueChanged = { viewModel.onTriggerEvent(ConfirmationEvent.PinCodeValueChange(it)) },
                    keyboardType = KeyboardType.Password,
                )
            }
            CommonButton(title = stringResource(R.string.confirm), onClick = { viewModel.onTriggerEvent(ConfirmationEvent.ConfirmClick.INSTANCE) })
        }
    }
}
