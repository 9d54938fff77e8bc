/*
 * Draws the cash-out form from CashOutState and reports every interaction as a CashOutEvent,
 * holding no state of its own. The radio list, the receiver field and the amount field each show
 * what the state says, while CashOutViewModel picks the service, validates on Next and queues
 * dialogs. The receiver field is hidden for ATM cash-out, which matches the view model skipping
 * the receiver check for that service.
 */
package com.a2a.wallet.features.cash.ui.out

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.AppButton
import com.a2a.wallet.components.ui.common.AppTextField
import com.a2a.wallet.components.ui.common.CashOutService
import com.a2a.wallet.components.ui.common.DefaultScreenUI

/** The balance, the cash-out services to pick from, the agent code or IBAN, the amount, Next; and the ATM cash-in. */
@Composable
fun CashOutScreen(uiState: CashOutState, onEvent: (CashOutEvent) -> Unit) {
    DefaultScreenUI(
        queue = uiState.dialogQueue,
        onRemoveHeadFromQueue = { onEvent(CashOutEvent.DismissDialog) },
        progressBarState = uiState.progressBarState,
    ) {
        Column(Modifier.padding(horizontal = 38.dp, vertical = 18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The balance is shown as the state holds it, which is an empty string until the
            // logged-in user arrives.
            Text("${stringResource(R.string.available_balance)}: ${uiState.balance} ${stringResource(R.string.app_currency)}")
            uiState.services.forEach { service ->
                Row(
                    Modifier.fillMaxWidth().selectable(uiState.service == service) { onEvent(CashOutEvent.ServiceSelected(service)) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null so that taps go to the row's selectable modifier, which
                    // makes the whole row the touch target.
                    RadioButton(selected = uiState.service == service, onClick = null)
                    Text(stringResource(service.labelResId))
                }
            }
            if (uiState.service != CashOutService.BY_ATM) {
                AppTextField(
                    modifier = Modifier.fillMaxWidth(),
                    state = uiState.receiver,
                    onValueChange = { onEvent(CashOutEvent.ReceiverChanged(it)) },
                )
            }
            // The number keyboard only suggests digits; the text is still checked by isValidAmount
            // when Next is pressed.
            AppTextField(
                modifier = Modifier.fillMaxWidth(),
                state = uiState.amount,
                onValueChange = { onEvent(CashOutEvent.AmountChanged(it)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            // Sends CashOut with the current form, and nothing changes on screen until the view
            // model writes a new state.
            AppButton(text = stringResource(R.string.next), onClick = { onEvent(CashOutEvent.CashOut) })
            // Opens the ATM cash-in route instead of cashing out.
            TextButton(onClick = { onEvent(CashOutEvent.CashIn) }) { Text(stringResource(R.string.atm_cash_in)) }
        }
    }
}
