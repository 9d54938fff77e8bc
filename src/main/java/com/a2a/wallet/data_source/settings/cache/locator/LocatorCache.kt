/*
 * Keeps the locator places in a JsonCache named "locator", keyed by each place's type, and exposes
 * them per type as a Flow.
 */
package com.a2a.wallet.data_source.settings.cache.locator

import com.a2a.wallet.data_source.cache.JsonCache
import com.a2a.wallet.data_source.cache.UserDatabase
import com.a2a.wallet.domain.ATM
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/** The places of the locator map. Kept on logout. */
interface LocatorCache {
    /** The places of one type (a LocatorType name), again after each change. */
    fun getFlow(filter: String): Flow<List<ATM>>

    /** Puts [places] in place of the stored ones of their types. */
    suspend fun save(places: List<ATM>)

    companion object Factory {
        fun build(database: UserDatabase, dispatcher: CoroutineDispatcher) = LocatorCacheImpl(database, dispatcher)
    }
}

class LocatorCacheImpl(database: UserDatabase, dispatcher: CoroutineDispatcher) : LocatorCache {
    private val rows = JsonCache(database, "locator", ATM.serializer(), dispatcher)

    override fun getFlow(filter: String): Flow<List<ATM>> = rows.flow(filter)

    /**
     * Grouping by type means one replace call per type present, and a type absent from places is
     * not touched by this call. An empty list changes nothing. For places of types X, X and Y, X
     * is given the two X places and Y the one.
     */
    override suspend fun save(places: List<ATM>) = places.groupBy { it.type }.forEach { (type, list) -> rows.replace(list, type) }
}
