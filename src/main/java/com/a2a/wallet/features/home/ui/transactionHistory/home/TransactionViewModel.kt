package com.a2a.wallet.features.home.ui.transactionHistory.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.interactors.use_case.home.use_case.GetTransactions

import transactions.TransactionsEvent
import transactions.TransactionsUiState
import android.net.Uri
import com.a2a.wallet.components.ui.navigation.screen.Screen
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class TransactionViewModel(
    val navigator: Navigator,
    val getTransactions: GetTransactions
) : ViewModel() {
    val uiState: MutableState<TransactionsUiState> = mutableStateOf(TransactionsUiState())

    /**
     * Must stay below the uiState declaration: property initializers run in order, so
     * getTransactions() would otherwise read uiState before it is set.
     */
    init {
        // A new history starts unfiltered: the shared query may hold an earlier history's filter.
        getTransactions.query = uiState.value.query
        getTransactions()
    }

    /**
     * Each call replaces pagingData with a new Pager. Page size is read from the query only here,
     * so a later pageSize change needs another call.
     */
    fun getTransactions() {
        uiState.value = uiState.value.copy(
            pagingData = Pager(
                config = PagingConfig(pageSize = uiState.value.query.pageSize),
                pagingSourceFactory = {
                    // The use case is the paging source; it takes the query current at load time.
                    getTransactions.apply { query = uiState.value.query }.source()
                }
            ).flow.cachedIn(viewModelScope)
        )
    }

    fun onTriggerEvent(event: TransactionsEvent) {
        when (event) {
            is TransactionsEvent.Selected -> navigator.navigate(
                Screen.Home.TransactionsDetails,
                listOf(Uri.encode(Json.encodeToString(event.transaction)), "account"),
            )
            // The filter sets the shared query; a changed one loads the list again.
            TransactionsEvent.Refresh -> if (getTransactions.query != uiState.value.query) {
                uiState.value = uiState.value.copy(query = getTransactions.query)
                getTransactions()
            }
        }
    }
}
