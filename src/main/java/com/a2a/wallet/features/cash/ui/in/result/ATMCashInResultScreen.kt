/*
 * Shows the issued cash-in code and its amount from the state, with a hint and a Done button that
 * sends Back; dismissing a queued dialog sends DismissDialog, which carries no action.
 */
package com.a2a.wallet.features.cash.ui.`in`.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.AppButton
import com.a2a.wallet.components.ui.common.DefaultScreenUI

/** The cash-in code and its amount, with what to do at the ATM, then Done. */
@Composable
fun ATMCashInResultScreen(state: CashInResultState, onEvent: (CashInResultEvent) -> Unit) {
    DefaultScreenUI(queue = state.dialogQueue, onRemoveHeadFromQueue = { onEvent(CashInResultEvent.DismissDialog) }) {
        Column(Modifier.padding(horizontal = 38.dp, vertical = 18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.cash_in_code))
            // The code gets the largest style, h4, because it is what gets entered at the ATM.
            Text(state.code, style = MaterialTheme.typography.h4)
            // Joins the amount label, the amount as the server returned it and the currency,
            // giving for example "Amount: 50 " followed by the currency string.
            Text("${stringResource(R.string.amount)}: ${state.amount} ${stringResource(R.string.app_currency)}")
            Text(stringResource(R.string.cash_in_code_hint))
            AppButton(text = stringResource(R.string.done), onClick = { onEvent(CashInResultEvent.Back) })
        }
    }
}
