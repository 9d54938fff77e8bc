/*
 * Keeps the signed-in user as the single row of a JsonCache named "user". saveUser replaces it and
 * clearData empties it, while the suspend getter and the Flow both read its first row.
 */
package com.a2a.wallet.data_source.settings.cache.user

import com.a2a.wallet.data_source.cache.JsonCache
import com.a2a.wallet.data_source.cache.UserDatabase
import com.a2a.wallet.domain.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** The signed-in user, kept until logout. */
interface UserCache {
    /** Throws IllegalStateException when nobody is signed in. */
    suspend fun getCurrentUser(): User

    suspend fun saveUser(user: User)

    /** The signed-in user, again after each change; nothing while nobody is signed in. */
    fun currentUser(): Flow<User>

    suspend fun clearData()

    companion object Factory {
        fun build(database: UserDatabase, dispatcher: CoroutineDispatcher): UserCache = UserCacheImpl(database, dispatcher)
    }
}

class UserCacheImpl(database: UserDatabase, dispatcher: CoroutineDispatcher) : UserCache {
    private val rows = JsonCache(database, "user", User.serializer(), dispatcher)

    /**
     * Throws instead of returning null, so callers may only ask after sign-in.
     */
    override suspend fun getCurrentUser(): User = rows.all().firstOrNull() ?: throw IllegalStateException("No user is signed in")

    override suspend fun saveUser(user: User) = rows.replace(listOf(user))

    /**
     * mapNotNull drops the emissions where the cache is empty, so after clearData the flow stays
     * silent rather than sending null.
     */
    override fun currentUser(): Flow<User> = rows.flow().mapNotNull { it.firstOrNull() }

    override suspend fun clearData() = rows.clear()
}
