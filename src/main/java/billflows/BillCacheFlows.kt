package billflows

import cacheflow.CachedFlow
import com.a2a.wallet.data_source.bill.cache.BillCache
import entity.BillEntity

/** The saved bills: the cache they come from, and their rows as they change. */
class BillCacheFlows(val billCache: BillCache, val billCacheFlow: CachedFlow<BillEntity>)
