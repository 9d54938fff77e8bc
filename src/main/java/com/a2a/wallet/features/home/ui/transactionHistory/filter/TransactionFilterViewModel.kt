/*
 * Stores the filter form in one TransactionFilterState and copies it into GetTransactions' query
 * when applied. The from date is picked through a DateSetCallback given this view model and 0, and
 * the to date through a ToDateListener given this view model.
 */
package com.a2a.wallet.features.home.ui.transactionHistory.filter

import android.app.DatePickerDialog
import android.content.Context
import android.app.DatePickerDialog.OnDateSetListener
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.interactors.use_case.home.use_case.GetTransactions
import ui.navigation.NavigationViewModel
import ui.transactionfilter.DateSetCallback
import ui.transactionfilter.ToDateListener
import ui.transactionfilter.TransactionFilterEvent
import ui.transactionfilter.TransactionFilterState
import ui.transactionfilter.copy
import java.util.Calendar

/**
 * The history's filter: dates picked from a calendar, the type, a text to look for. Applying it
 * sets the query of the history's GetTransactions and goes back to the history, which reloads.
 */
class TransactionFilterViewModel(
    private val navigator: Navigator,
    private val getTransactions: GetTransactions,
    private val navigationViewModel: NavigationViewModel,
) : ViewModel() {
    @JvmField
    val state: MutableState<TransactionFilterState> = mutableStateOf(TransactionFilterState())

    fun onTriggerEvent(event: TransactionFilterEvent) {
        // Events other than the three handled here fall into the empty else branch and are
        // ignored.
        when (event) {
            is TransactionFilterEvent.OnSelectFromDate -> pickDate(event.context, DateSetCallback(this, 0))
            is TransactionFilterEvent.OnSelectToDate -> pickDate(event.context, ToDateListener(this))
            is TransactionFilterEvent.OnTransactionTypeValueChange ->
                state.value = state.value.copy(transactionType = event.value ?: "")
            else -> {}
        }
    }

    /**
     * Only the text of the contains field changes, and its other TextFieldState settings stay as
     * they were.
     */
    fun onContainsChanged(text: String) {
        state.value = state.value.copy(contains = state.value.contains.copy(text = text))
    }

    /**
     * Blank fields become null. For example, a to date with no from date gives fromDate = null and
     * toDate set. The copy starts from the state's own query, so query fields not listed here keep
     * the state's values.
     */
    fun apply() {
        val filter = state.value
        getTransactions.query = filter.query.copy(
            fromDate = filter.fromDate.text.ifBlank { null },
            toDate = filter.toDate.text.ifBlank { null },
            transactionType = filter.transactionType.ifBlank { null },
            contains = filter.contains.text.ifBlank { null },
        )
        // Going back after setting the query is what makes the history reload with it.
        navigator.emitFallback()
    }

    /**
     * The picker always opens on today, not on the date already chosen. Calendar.MONTH is
     * zero-based, as DatePickerDialog expects.
     */
    private fun pickDate(context: Context, listener: OnDateSetListener) {
        val today = Calendar.getInstance()
        DatePickerDialog(context, listener, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }
}
