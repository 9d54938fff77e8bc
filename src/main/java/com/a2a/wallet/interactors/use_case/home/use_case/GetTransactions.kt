/*
 * Serves transaction history in two ways. As a PagingSource, load fetches one numbered page per
 * call, with its neighbour keys. getTransactions emits a single request's list as a Resource flow.
 * Both send the same kind of request, with isRefund fixed when the object is built.
 */
package com.a2a.wallet.interactors.use_case.home.use_case

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.common.resultState
import com.a2a.wallet.data_source.home.HomeRepository
import com.a2a.wallet.data_source.home.TransactionsRequest
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.domain.Transaction
import com.a2a.wallet.domain.TransactionsQuery
import core.Resource
import core.ResultState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The history, page by page, as filtered by [query]; with [isRefund] only the transactions that
 * can be refunded. A paging source serves one load generation: [source] gives the next one.
 */
class GetTransactions(
    private val homeRepository: HomeRepository,
    private val userCache: UserCache,
    private val isRefund: Boolean,
) : PagingSource<Int, Transaction>() {
    /**
     * load reads query on every call, so a change applies to later pages of this source. source()
     * copies it into the next one.
     */
    var query = TransactionsQuery()

    /** A new source with this one's query, for the pager's next generation (after a refresh). */
    fun source(): GetTransactions = GetTransactions(homeRepository, userCache, isRefund).also { it.query = query }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Transaction> {
        // The pager gives a null key for the first load, so paging starts at page 1.
        val page = params.key ?: 1
        return try {
            // Only the page number in query is replaced. false marks account history rather than
            // card history.
            val response = homeRepository.transactions(TransactionsRequest(query.copy(page = page), false, isRefund))
            // A reply that is not a success becomes a LoadResult.Error holding the server's error
            // text, so the pager shows a failed load and not an empty page.
            if (response.resultState() != ResultState.Success) return LoadResult.Error(IllegalStateException(response.errorMsg.eDesc))
            val items = response.a2AResponse.body.transactionHistory
            // A page shorter than query.pageSize is taken as the last one. For example, with
            // pageSize 10: page 1 with 10 items gives prev null and next 2; page 3 with 4 items
            // gives prev 2 and next null.
            LoadResult.Page(items, if (page == 1) null else page - 1, if (items.size < query.pageSize) null else page + 1)
        } catch (e: Exception) {
            // Any exception from the call or from reading the reply becomes an error result.
            LoadResult.Error(e)
        }
    }

    /**
     * A null refresh key makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Transaction>): Int? = null

    /** The first page of the account's (or card's) history, as one list. */
    fun getTransactions(isCard: Boolean, query: TransactionsQuery): Flow<Resource<List<Transaction>>> =
        flow {
            // Unlike load, this takes isCard and the query as given, page included, and makes a
            // single request.
            emitCall({ homeRepository.transactions(TransactionsRequest(query, isCard, isRefund)) })
        }.map {
            // A success without a body or without a history yields an empty list.
            when (it) {
                is Resource.Success -> Resource.Success(it.data?.transactionHistory ?: emptyList())
                is Resource.Failed -> it
                is Resource.DialogFailure -> Resource.DialogFailure(it.uiComponent, it.navigateHome)
            }
        }
}
