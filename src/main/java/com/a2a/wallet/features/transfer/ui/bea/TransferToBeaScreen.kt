/*
 * Builds the form for a transfer to a Bea account: three text fields for account number,
 * beneficiary name and amount, plus a Transfer button. TransferToBeaScreen wraps the form in
 * DefaultScreenUI, which gets the progress bar and error queue from the state. It turns each
 * callback from the form into a TransferToBeaEvent sent through the single events handler. The
 * content shows only the TextFieldState values passed in, so text changes on screen only after the
 * caller supplies a new state.
 */
package com.a2a.wallet.features.transfer.ui.bea

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.transfer.bea.TransferToBeaEvent
import app.transfer.bea.TransferToBeaState
import core.TextFieldState
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.CommonButton
import com.a2a.wallet.components.ui.common.CommonTextField
import com.a2a.wallet.components.ui.common.DefaultScreenUI

/**
 * Clicking the error dialog action sends Submit, which drops the front of errorQueue; the Transfer
 * button sends Initialize, which starts the transfer.
 */
@Composable
fun TransferToBeaScreen(
    state: TransferToBeaState,
    events: (TransferToBeaEvent) -> Unit,
) = DefaultScreenUI(
    progressBarState = state.progressBarState,
    queue = state.errorQueue,
    onRemoveHeadFromQueue = { events(TransferToBeaEvent.Submit.INSTANCE) },
) {
    // Each field edit becomes its own event carrying the new string, so the handler can tell which
    // field changed without inspecting the value.
    TransferToBeaScreenContent(
        accountNumber = state.accountNumber,
        beneficiaryName = state.beneficiaryName,
        amount = state.amount,
        onAccountNumberValueChange = { events(TransferToBeaEvent.AccountNumberValueChange(it)) },
        onBeneficiaryNameValueChange = { events(TransferToBeaEvent.BeneficiaryNameValueChange(it)) },
        onAmountValueChange = { events(TransferToBeaEvent.AmountValueChange(it)) },
        onTransfer = { events(TransferToBeaEvent.Initialize.INSTANCE) },
    )
}

/**
 * Holds no state of its own: every value comes in as a parameter and every user action goes out
 * through a callback.
 */
@Composable
fun TransferToBeaScreenContent(
    accountNumber: TextFieldState,
    beneficiaryName: TextFieldState,
    amount: TextFieldState,
    onAccountNumberValueChange: (String) -> Unit,
    onBeneficiaryNameValueChange: (String) -> Unit,
    onAmountValueChange: (String) -> Unit,
    onTransfer: () -> Unit,
) {
    // The Done actions use this focus manager to clear focus, so pressing Done ends editing
    // instead of moving to the next field.
    val focusManager = LocalFocusManager.current
    // All three fields share this modifier, so each fills the Column's width inside its padding.
    val textFieldModifier = Modifier.fillMaxWidth()
    // The first field sits 30dp below the top, from 18dp of top padding plus the 12dp spacer.
    Column(
        modifier = Modifier
            .padding(horizontal = 38.dp)
            .padding(top = 18.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        CommonTextField(
            modifier = textFieldModifier,
            state = accountNumber,
            onValueChanged = onAccountNumberValueChange,
            isValidated = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        )
        Spacer(modifier = Modifier.height(12.dp))
        // This field leaves isValidated at CommonTextField's default, while the other two fields
        // pass true.
        CommonTextField(
            modifier = textFieldModifier,
            state = beneficiaryName,
            onValueChanged = onBeneficiaryNameValueChange,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The keyboard type only requests a numeric keyboard, and the entry still reaches
        // onAmountValueChange as a String.
        CommonTextField(
            modifier = textFieldModifier,
            state = amount,
            onValueChanged = onAmountValueChange,
            isValidated = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        )

        // This gap is wider than the 12dp between fields, which sets the button apart from the
        // inputs.
        Spacer(modifier = Modifier.height(32.dp))
        // This button does not check the fields. It only sends Initialize.
        CommonButton(
            title = stringResource(R.string.transfer),
            onClick = onTransfer
        )
    }
}
