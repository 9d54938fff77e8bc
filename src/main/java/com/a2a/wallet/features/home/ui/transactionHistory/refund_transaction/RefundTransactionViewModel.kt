package com.a2a.wallet.features.home.ui.transactionHistory.refund_transaction

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.data_source.home.HomeRepository
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.interactors.use_case.home.use_case.GetTransactions

import transactions.TransactionsEvent
import transactions.TransactionsUiState
import android.net.Uri
import com.a2a.wallet.components.ui.navigation.screen.Screen
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class RefundTransactionViewModel(
    val navigator: Navigator,
    homeRepository: HomeRepository,
    userCache: UserCache
) : ViewModel() {
    val uiState: MutableState<TransactionsUiState> = mutableStateOf(TransactionsUiState())
    /**
     * This screen builds its own GetTransactions, one for refunds, instead of receiving one
     * through the constructor.
     */
    val getTransactions = GetTransactions(
        homeRepository,
        userCache,
        isRefund = true
    )

    /**
     * Runs after both property initializers above, so uiState and getTransactions exist when the
     * pager is built.
     */
    init {
        getTransactions()
    }

    /**
     * The flow is not passed through cachedIn, so each new collector starts its own load from the
     * first page instead of sharing pages already loaded.
     */
    fun getTransactions() {
        uiState.value = uiState.value.copy(
            pagingData = Pager(
                config = PagingConfig(pageSize = uiState.value.query.pageSize),
                pagingSourceFactory = {
                    // The use case is the paging source; it takes the query current at load time.
                    getTransactions.apply { query = uiState.value.query }.source()
                }
            ).flow
        )
    }

    fun onTriggerEvent(event: TransactionsEvent) {
        when (event) {
            is TransactionsEvent.Selected -> navigator.navigate(
                Screen.Home.TransactionsDetails,
                listOf(Uri.encode(Json.encodeToString(event.transaction)), "refund"),
            )
            // The filter sets the shared query; a changed one loads the list again.
            TransactionsEvent.Refresh -> if (getTransactions.query != uiState.value.query) {
                uiState.value = uiState.value.copy(query = getTransactions.query)
                getTransactions()
            }
        }
    }
}
