/*
 * Caches account and card transactions as JSON rows of kind "transaction" in Cache_Entity. The tag
 * is isCard written as text, "true" or "false". Saving one side replaces only that side, and the
 * tagged flow reads only one side. The untagged flow returns both sides together.
 */
package com.a2a.wallet.data_source.home.cache.transaction

import cacheflow.FlowCache
import com.a2a.wallet.data_source.cache.JsonCache
import com.a2a.wallet.data_source.cache.UserDatabase
import com.a2a.wallet.domain.Transaction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/** The last account and card transactions. */
interface TransactionCache : FlowCache<Transaction> {
    /**
     * The flow emits only the transactions saved with the same isCard.
     */
    fun flow(isCard: Boolean): Flow<List<Transaction>>

    /** Puts [transactions] in place of the stored ones of the account, or of the card. */
    suspend fun save(transactions: List<Transaction>, isCard: Boolean)

    suspend fun clear()

    companion object {
        // The declared return type is the interface, so callers see only TransactionCache.
        fun build(database: UserDatabase, dispatcher: CoroutineDispatcher): TransactionCache = TransactionCacheImpl(database, dispatcher)
    }
}

class TransactionCacheImpl(database: UserDatabase, dispatcher: CoroutineDispatcher) : TransactionCache {
    /**
     * Every transaction row uses this kind. The tag tells account rows from card rows.
     */
    private val rows = JsonCache(database, "transaction", Transaction.serializer(), dispatcher)

    /**
     * With no tag, account and card rows are returned together in insertion order.
     */
    override fun flow(): Flow<List<Transaction>> = rows.flow()

    /**
     * The tag is the text "true" or "false", the same one save writes.
     */
    override fun flow(isCard: Boolean): Flow<List<Transaction>> = rows.flow(isCard.toString())

    /**
     * Saving card transactions deletes only the rows tagged "true"; the account rows stay as they
     * are.
     */
    override suspend fun save(transactions: List<Transaction>, isCard: Boolean) = rows.replace(transactions, isCard.toString())

    /**
     * Both sides are removed together.
     */
    override suspend fun clear() = rows.clear()
}
