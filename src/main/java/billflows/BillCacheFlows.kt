package billflows

import cacheflow.CachedFlow
import entity.BillEntity

/** The saved bills: the cache they come from, and their rows as they change. */
class BillCacheFlows(val billCacheSource: u.a_2, val billCacheFlow: CachedFlow<BillEntity>)
