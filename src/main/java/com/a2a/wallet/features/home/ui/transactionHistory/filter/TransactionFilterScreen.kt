/*
 * Draws the history's filter form and sends each input to TransactionFilterViewModel. The date
 * fields open pickers through events that carry the current Context, and the dropdown reports the
 * chosen type code. The text field and Apply call the view model directly. Every field shows what
 * the view model's state holds.
 */
package com.a2a.wallet.features.home.ui.transactionHistory.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.LookupDropdown
import com.a2a.wallet.components.ui.common.CommonButton
import com.a2a.wallet.components.ui.common.CommonTextField
import com.a2a.wallet.components.ui.common.DateField
import com.a2a.wallet.data_source.settings.LookupCache
import ui.transactionfilter.TransactionFilterEvent

/** The filter form: from and to dates, the transaction type and a text; Apply filters. */
@Composable
fun TransactionFilterScreen(viewModel: TransactionFilterViewModel) {
    val state = viewModel.state.value
    // The Context travels with the date events because the view model needs one to open a
    // DatePickerDialog.
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // The field only displays the stored text, and a tap asks the view model for a picker.
        DateField(label = stringResource(R.string.from_date), value = state.fromDate.text) {
            viewModel.onTriggerEvent(TransactionFilterEvent.OnSelectFromDate(context))
        }
        DateField(label = stringResource(R.string.to_date), value = state.toDate.text) {
            viewModel.onTriggerEvent(TransactionFilterEvent.OnSelectToDate(context))
        }
        // The types come from LookupCache and the selection is matched by code. An empty or
        // unknown code, as at the start, shows nothing selected.
        LookupDropdown(
            label = stringResource(R.string.transaction_type),
            enabled = true,
            items = LookupCache.transactionTypes,
            selected = LookupCache.transactionTypes.firstOrNull { it.code == state.transactionType },
            onSelected = { viewModel.onTriggerEvent(TransactionFilterEvent.OnTransactionTypeValueChange(it.code)) },
        )
        CommonTextField(state = state.contains, onValueChanged = viewModel::onContainsChanged)
        // Apply writes the filter and goes back, so it is the only step that changes what the
        // history loads.
        CommonButton(buttonLabel = stringResource(R.string.apply), onNextClicked = viewModel::apply)
    }
}
