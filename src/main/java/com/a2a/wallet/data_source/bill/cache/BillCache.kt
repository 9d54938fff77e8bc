/*
 * Keeps the user's saved bills in the Bill_Entity table through the database's billEntityQueries,
 * and runs every read and write on the given dispatcher. flow gives the rows as a list flow, save
 * inserts one bill and clear empties the table. The Factory build is how callers get the
 * implementation.
 */
package com.a2a.wallet.data_source.bill.cache

import cacheflow.FlowCache
import cacheflow.asListFlow
import com.a2a.wallet.data_source.cache.UserDatabase
import entity.BillEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/** The user's saved bills, in Bill_Entity. */
interface BillCache : FlowCache<BillEntity> {
    suspend fun save(bill: BillEntity)

    suspend fun clear()

    companion object Factory {
        fun build(database: UserDatabase, dispatcher: CoroutineDispatcher) = BillCacheImpl(database, dispatcher)
    }
}

class BillCacheImpl(private val database: UserDatabase, private val dispatcher: CoroutineDispatcher) : BillCache {
    /**
     * This is read through the database on every use, so it always uses the current
     * billEntityQueries.
     */
    private val queries get() = database.billEntityQueries

    override fun flow(): Flow<List<BillEntity>> = queries.getAll().asListFlow().flowOn(dispatcher)

    override suspend fun save(bill: BillEntity) = withContext(dispatcher) {
        bill.run {
            // Every field of the bill is passed positionally, in the same order as the table's
            // columns.
            queries.insert(id, nickName, billerCode, billerEName, billerAName, billingNo, serviceTypeCode, serviceTypeEName, serviceTypeAName)
        }
    }

    override suspend fun clear() = withContext(dispatcher) { queries.clear() }
}
