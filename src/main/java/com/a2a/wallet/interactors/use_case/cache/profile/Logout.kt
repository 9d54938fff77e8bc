/*
 * Ends the session in three steps: the server logout, then clearing the in-memory caches, then
 * clearing the persisted user data. The local steps always run, whatever the server answered.
 */
package com.a2a.wallet.interactors.use_case.cache.profile

import com.a2a.wallet.data_source.common.resultState
import com.a2a.wallet.data_source.home.HomeRepository
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.interactors.clear
import core.ResultState
import fundamentals.CacheContainer
import kotlinx.coroutines.CompletableDeferred

/**
 * Ends the session: on the server, then on this device, where the user's caches and settings are
 * wiped whatever the server said.
 */
class Logout(
    private val homeRepository: HomeRepository,
    private val caches: CacheContainer,
    private val userPersist: UserPersist,
    private val userCache: UserCache,
) {
    /** True when the server ended the session too; false when it failed or could not be reached. */
    suspend fun execute(): Boolean {
        // runCatching turns any exception from the logout call into false, so a network failure
        // never stops the local wipe below.
        val signedOut = runCatching { homeRepository.logout().resultState() == ResultState.Success }.getOrDefault(false)
        // The caches are cleared before the persisted data, whatever signedOut holds.
        clear(caches)
        // userPersist.clear reports completion through a callback. The deferred turns that
        // callback into a suspension, so execute returns only after the callback has run.
        val cleared = CompletableDeferred<Unit>()
        userPersist.clear { cleared.complete(Unit) }
        cleared.await()
        return signedOut
    }

    /**
     * invoke drops the Boolean. Callers that need to know whether the server ended the session use
     * execute.
     */
    suspend operator fun invoke() {
        execute()
    }
}
