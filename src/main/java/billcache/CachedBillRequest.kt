/*
 * Bundles the remote service, request factory, user cache and bill cache that cached bill calls
 * need.
 */
package billcache

import com.a2a.wallet.data_source.bill.cache.BillCache
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.RemoteService
import com.a2a.wallet.data_source.temp.new_.RequestFactory

/** Bill calls through the [RemoteService] whose results are kept in the [BillCache]. */
class CachedBillRequest(
    val service: RemoteService,
    val requestFactory: RequestFactory,
    val userCache: UserCache,
    val billCache: BillCache,
) {
    /**
     * Builds the same object with the two caches in the other order, so callers passing the bill
     * cache first still compile.
     */
    constructor(service: RemoteService, requestFactory: RequestFactory, billCache: BillCache, userCache: UserCache) :
        this(service, requestFactory, userCache, billCache)
}
