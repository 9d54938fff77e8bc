/*
 * Caches notifications as JSON rows of kind "notification" in Cache_Entity, through JsonCache.
 * save replaces the whole stored list and flow emits it in insertion order.
 */
package com.a2a.wallet.data_source.home.cache.notification

import cacheflow.FlowCache
import com.a2a.wallet.data_source.cache.JsonCache
import com.a2a.wallet.data_source.cache.UserDatabase
import com.a2a.wallet.domain.Notification
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * This only exposes the FlowCache list flow; there is no per-item read.
 */
interface NotificationCache : FlowCache<Notification> {
    suspend fun save(notifications: List<Notification>)

    suspend fun clear()

    companion object Factory {
        fun build(database: UserDatabase, dispatcher: CoroutineDispatcher) = NotificationCacheImpl(database, dispatcher)
    }
}

class NotificationCacheImpl(database: UserDatabase, dispatcher: CoroutineDispatcher) : NotificationCache {
    /**
     * The kind separates these rows from the other caches that share the table.
     */
    private val rows = JsonCache(database, "notification", Notification.serializer(), dispatcher)

    override fun flow(): Flow<List<Notification>> = rows.flow()

    /**
     * This replaces every stored notification, so one that is missing from the new list is
     * dropped.
     */
    override suspend fun save(notifications: List<Notification>) = rows.replace(notifications)

    /**
     * Only rows of kind "notification" are removed.
     */
    override suspend fun clear() = rows.clear()
}
