/*
 * Reads the dashboard services kept in HomeCache, which GetDashboard fills when it loads; nothing
 * here calls the server.
 */
package com.a2a.wallet.interactors.use_case.home.use_case.cache

import com.a2a.wallet.data_source.home.cache.HomeCache
import com.a2a.wallet.data_source.temp.dto.response.RemoteDashboardService
import kotlinx.coroutines.flow.Flow

/** The dashboard's services as last loaded, again after each load. */
class GetCachedServicesFlow(private val homeCache: HomeCache) {
    /**
     * The flow comes straight from the cache, unchanged.
     */
    fun getServices(): Flow<List<RemoteDashboardService>> = homeCache.services()
}
