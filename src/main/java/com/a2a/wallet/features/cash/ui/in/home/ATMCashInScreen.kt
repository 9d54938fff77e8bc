/*
 * The first cash-in screen: a hint, the amount field and Next. It reads the view model's state
 * directly and calls its methods instead of sending events. No dialog queue is given to
 * DefaultScreenUI, so its dismiss callback does nothing.
 */
package com.a2a.wallet.features.cash.ui.`in`.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.AppButton
import com.a2a.wallet.components.ui.common.AppTextField
import com.a2a.wallet.components.ui.common.DefaultScreenUI

/** The amount to pay in at an ATM, then Next. */
@Composable
fun ATMCashInScreen(viewModel: CashInViewModel) {
    val state = viewModel.state.value
    DefaultScreenUI(onRemoveHeadFromQueue = {}) {
        Column(Modifier.padding(horizontal = 38.dp, vertical = 18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.atm_cash_in_hint))
            // The number keyboard only eases entry; onNext checks the amount, and typing clears
            // the error.
            AppTextField(
                modifier = Modifier.fillMaxWidth(),
                state = state.amount,
                onValueChange = viewModel::onAmountChanged,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            // Next stays enabled; an invalid amount only marks the field.
            AppButton(text = stringResource(R.string.next), onClick = viewModel::onNext)
        }
    }
}
