/*
 * Caches the dashboard services as JSON rows of kind "service" in Cache_Entity, through JsonCache.
 * All rows share the default tag, so saving replaces the whole list. The flow emits the stored
 * list again after every write to the table.
 */
package com.a2a.wallet.data_source.home.cache

import com.a2a.wallet.data_source.cache.JsonCache
import com.a2a.wallet.data_source.cache.UserDatabase
import com.a2a.wallet.data_source.temp.dto.response.RemoteDashboardService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/** The services the dashboard offers the signed-in user. */
interface HomeCache {
    fun services(): Flow<List<RemoteDashboardService>>

    suspend fun saveServices(services: List<RemoteDashboardService>)

    suspend fun clear()

    companion object Factory {
        fun build(database: UserDatabase, dispatcher: CoroutineDispatcher) = HomeCacheImpl(database, dispatcher)
    }
}

class HomeCacheImpl(database: UserDatabase, dispatcher: CoroutineDispatcher) : HomeCache {
    /**
     * The default tag is always used, so every service row sits in one group.
     */
    private val rows = JsonCache(database, "service", RemoteDashboardService.serializer(), dispatcher)

    /**
     * A null tag reads every service row.
     */
    override fun services(): Flow<List<RemoteDashboardService>> = rows.flow()

    /**
     * This replaces all stored services. An empty list leaves none.
     */
    override suspend fun saveServices(services: List<RemoteDashboardService>) = rows.replace(services)

    /**
     * Only rows of kind "service" are removed.
     */
    override suspend fun clear() = rows.clear()
}
