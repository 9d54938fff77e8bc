/*
 * Keeps a transaction list's paged results together with the query behind them, plus the events
 * for picking a transaction or refreshing. pagingData starts as an empty flow that emits nothing,
 * so the list stays empty until pages are set.
 */
package transactions

import androidx.paging.PagingData
import com.a2a.wallet.domain.Transaction
import com.a2a.wallet.domain.TransactionsQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** A transaction list: its pages, as the query asks for them. */
data class TransactionsUiState(
    val pagingData: Flow<PagingData<Transaction>> = emptyFlow(),
    val query: TransactionsQuery = TransactionsQuery(),
)

sealed class TransactionsEvent {
    data class Selected(val transaction: Transaction) : TransactionsEvent()

    /** The screen is shown again: a filter may have changed the query meanwhile. */
    object Refresh : TransactionsEvent()
}
