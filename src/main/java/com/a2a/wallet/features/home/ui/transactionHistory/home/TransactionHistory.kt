/*
 * Shows the transaction history by presenting the state's paging data through a small
 * PagingDataPresenter subclass that keeps the loaded items in Compose state. A Refresh event is
 * sent for each new back stack entry, and a new PagingData flow gets a fresh presenter. The
 * refresh load state chooses between an error text and an empty text above the rows.
 */
package com.a2a.wallet.features.home.ui.transactionHistory.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.a2a.bea_wallet.R
import com.a2a.wallet.domain.Transaction
import com.a2a.wallet.features.home.ui.components.TransactionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import transactions.TransactionsEvent
import transactions.TransactionsUiState

/**
 * The history, loaded page by page as the list nears its end; in refund selection mode, the
 * transactions that can be refunded. A tap opens one.
 */
@Composable
fun TransactionHistoryScreen(
    state: TransactionsUiState,
    onTriggerEvent: (TransactionsEvent) -> Unit,
    isRefundSelectionMode: Boolean,
    backStackEntry: NavBackStackEntry,
) {
    // Keyed on the back stack entry, this sends Refresh each time the screen gets a new entry, not
    // on every recomposition.
    LaunchedEffect(backStackEntry) { onTriggerEvent(TransactionsEvent.Refresh) }
    // Keyed on state.pagingData, so a new flow gets a new presenter and the old one is dropped.
    val pages = remember(state.pagingData) { Pages() }
    // collectLatest cancels presenting an older PagingData as soon as a newer one is emitted.
    LaunchedEffect(pages) { state.pagingData.collectLatest { pages.collectFrom(it) } }
    // The value is null until the first load state arrives, so neither message shows before then.
    val refresh = pages.loadStateFlow.collectAsState().value?.refresh

    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        when {
            // A refresh error shows its message, or an empty line when the message is null.
            refresh is LoadState.Error -> item { Text(refresh.error.message ?: "", Modifier.padding(vertical = 16.dp)) }
            // The empty text appears only after refresh has finished with no items, never while
            // the list is still loading.
            refresh is LoadState.NotLoading && pages.items.value.isEmpty() -> item {
                Text(stringResource(if (isRefundSelectionMode) R.string.no_refundable_transactions else R.string.no_transactions), Modifier.padding(vertical = 16.dp))
            }
        }
        // The count comes from the stored snapshot. pages[index] returns null for a placeholder,
        // which then draws nothing.
        items(pages.items.value.size) { index ->
            // Reading through the presenter tells the pager how far the list is shown.
            pages[index]?.let { transaction -> TransactionItem(transaction) { onTriggerEvent(TransactionsEvent.Selected(it)) } }
        }
    }
}

/** The loaded pages as one list, which the screen reads. */
private class Pages : PagingDataPresenter<Transaction>(Dispatchers.Main) {
    /**
     * Compose state, so replacing the list recomposes the screen.
     */
    val items = mutableStateOf<List<Transaction>>(emptyList())

    /**
     * The event itself is not inspected: every insert, drop or refresh re-reads the whole loaded
     * list from the presenter's snapshot.
     */
    override suspend fun presentPagingDataEvent(event: PagingDataEvent<Transaction>) {
        items.value = snapshot().items
    }
}
