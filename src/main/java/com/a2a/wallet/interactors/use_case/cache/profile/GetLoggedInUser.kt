/*
 * Exposes the user cache's current-user flow under two names.
 */
package com.a2a.wallet.interactors.use_case.cache.profile

import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.domain.User
import kotlinx.coroutines.flow.Flow

/** The signed-in user, again after each change. */
class GetLoggedInUser(private val userCache: UserCache) {
    operator fun invoke(): Flow<User> = userCache.currentUser()

    /**
     * getUser returns the same flow as invoke.
     */
    fun getUser(): Flow<User> = invoke()
}
