/*
 * Exposes the locator cache's ATM lists for a filter text as a cold flow.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case.cache.use_case

import com.a2a.wallet.data_source.settings.cache.locator.LocatorCache
import com.a2a.wallet.domain.ATM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetATMsFlow(
    private val locatorCache: LocatorCache
) {
    fun execute(filter: String): Flow<List<ATM>> = flow {
        // The cache is only queried when a caller collects the returned flow.
        locatorCache.getFlow(filter).collect {
            emit(it)
        }
    }
}
