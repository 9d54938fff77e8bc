/*
 * Empties the user cache and five other caches held by the container, in sequence.
 */
package com.a2a.wallet.interactors

import fundamentals.CacheContainer

public suspend fun clear(cache: CacheContainer) {
    cache.userCache.clearData()
    cache.notificationCache.clear()
    cache.transactionCache.clear()
    cache.billCache.clear()
    cache.beneficiaryCache.clear()
    cache.homeCache.clear()
}
