/*
 * Renders a local-bank transfer form in Compose: a bank dropdown, four text inputs and a transfer
 * button. TransferLocalBankScreen wraps the form in DefaultScreenUI, which gets the state's error
 * queue and progress bar state, and turns each UI callback into a TransferEvent for onEvent.
 * TransferLocalBankScreenContent holds no state of its own: it draws the TextFieldState values it
 * is given and reports upward only a bank selection and a button press.
 */
package com.a2a.wallet.features.transfer.ui.local_bank

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import bank.transfer.state.LocalBankState
import bank.transfer.state.TransferEvent
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.BankDropdown
import com.a2a.wallet.components.ui.common.ActionButton
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.TextInput
import com.a2a.wallet.data_source.temp.dto.response.LocalBank
import core.TextFieldState

@Composable
fun TransferLocalBankScreen(
    state: LocalBankState,
    onEvent: (TransferEvent) -> Unit
) {

    DefaultScreenUI(
        queue = state.errorQueue,
        onRemoveHeadFromQueue = { onEvent(TransferEvent.Dismiss.INSTANCE) },
        progressBarState = state.progressBarState,
        needToMoveScreenWhenKeyboardVisible = true
    ) {
        TransferLocalBankScreenContent(
            banks = state.banks,
            onBankSelected = { bank -> onEvent(TransferEvent.BankSelected(bank)) },
            accountNumber = state.accountNumber,
            beneficiaryName = state.beneficiaryName,
            note = state.note,
            amount = state.amount,
            onTransfer = { onEvent(TransferEvent.Idle.INSTANCE) }
        )
    }
}

@Composable
fun TransferLocalBankScreenContent(
    banks: List<LocalBank>,
    onBankSelected: (LocalBank) -> Unit,
    accountNumber: TextFieldState,
    beneficiaryName: TextFieldState,
    note: TextFieldState,
    amount: TextFieldState,
    onTransfer: () -> Unit,
) {

    // All controls sit in a single item, so the list lays them out as one block inside 24dp of
    // padding rather than as separate lazy rows.
    LazyColumn(
        modifier = Modifier.padding(24.dp),
        content = {
            item {
                BankDropdown(
                    modifier = Modifier
                        .fillMaxWidth(),
                    title = stringResource(R.string.bank_name),
                    banks = banks,
                    onBankSelected = onBankSelected
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The account number gets a numeric keyboard, and its Next action moves focus
                // toward the following field.
                TextInput(
                    textFieldState = accountNumber,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardType = KeyboardType.Number,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(modifier = Modifier.height(12.dp))
                TextInput(
                    textFieldState = beneficiaryName,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The amount field is the only one with ImeAction.Done, even though the note field
                // is placed after it. It also sets the numeric keyboard type both inside
                // KeyboardOptions and through the separate keyboardType parameter.
                TextInput(
                    textFieldState = amount,
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done,
                        keyboardType = KeyboardType.Number
                    ),
                    keyboardType = KeyboardType.Number,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(modifier = Modifier.height(12.dp))
                TextInput(
                    textFieldState = note,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    modifier = Modifier.fillMaxWidth(),
                )
                // Fields are spaced 12dp apart, and this wider 32dp gap sets the button apart from
                // them.
                Spacer(modifier = Modifier.height(32.dp))
                // The button does no checks on the fields; it only calls onTransfer, which the
                // screen sends on as TransferEvent.Idle.
                ActionButton(text = stringResource(R.string.transfer)) {
                    onTransfer()
                }
            }
        }
    )

}
