package com.a2a.wallet.features.home.ui.transactionHistory.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.domain.Transaction
import com.a2a.wallet.interactors.use_case.bill.use_case.BillTransactionDetails
import kotlinx.serialization.json.Json
import ui.navigation.NavigationViewModel

/** One transaction, as the list handed it over in the route. */
class TransactionDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val billTransactionDetails: BillTransactionDetails,
    private val navigationViewModel: NavigationViewModel,
    private val navigator: Navigator,
) : ViewModel() {
    val transaction: Transaction = Json.decodeFromString(Transaction.serializer(), savedStateHandle.get<String>("transaction") ?: "{}")

    /** "account" from the history and the dashboard, "refund" from the refund list. */
    val type: String = savedStateHandle.get<String>("transaction_type") ?: ""
}
