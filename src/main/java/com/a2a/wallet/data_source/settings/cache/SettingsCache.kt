/*
 * Stores server-given texts under the name "setting" in a JsonCache, one String per lookup name,
 * reading and writing on the given dispatcher.
 */
package com.a2a.wallet.data_source.settings.cache

import com.a2a.wallet.data_source.cache.JsonCache
import com.a2a.wallet.data_source.cache.UserDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.builtins.serializer

/** Texts the server gives once, such as about us and the privacy policy, by name. Kept on logout. */
interface SettingsCache {
    suspend fun get(name: String): String?

    suspend fun put(name: String, text: String)

    companion object Factory {
        fun build(database: UserDatabase, dispatcher: CoroutineDispatcher) = SettingsCacheImpl(database, dispatcher)
    }
}

class SettingsCacheImpl(database: UserDatabase, dispatcher: CoroutineDispatcher) : SettingsCache {
    private val rows = JsonCache(database, "setting", String.serializer(), dispatcher)

    /**
     * Reads only the first row stored for the name, and returns null when nothing has been stored
     * yet.
     */
    override suspend fun get(name: String): String? = rows.all(name).firstOrNull()

    /**
     * The text goes in as a one-element list, so get's firstOrNull finds exactly it.
     */
    override suspend fun put(name: String, text: String) = rows.replace(listOf(text), name)
}
