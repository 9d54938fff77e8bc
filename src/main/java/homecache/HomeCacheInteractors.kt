/*
 * Gathers the cache-backed flows that the home screens read. One small query class picks account
 * or card transactions from the transaction cache.
 */
package homecache

import cacheflow.CachedFlow
import com.a2a.wallet.data_source.home.cache.transaction.TransactionCache
import com.a2a.wallet.domain.Notification
import com.a2a.wallet.domain.Transaction
import com.a2a.wallet.interactors.use_case.home.use_case.cache.GetCachedServicesFlow
import kotlinx.coroutines.flow.Flow

/** The cached account (0) or card (1) transactions. */
class TransactionCacheQuery(private val cache: TransactionCache, private val type: Int) {
    /**
     * Only type 1 reads card transactions. 0 and any other value read account transactions, so a
     * TransactionCacheQuery built with 2 acts as an account query.
     */
    fun execute(): Flow<List<Transaction>> = cache.flow(isCard = type == 1)
}

/** What the home screens read from the caches. */
class HomeCacheInteractors(
    val accountTransactions: TransactionCacheQuery,
    val transactions: CachedFlow<Transaction>,
    val cardTransactions: TransactionCacheQuery,
    val servicesUseCase: GetCachedServicesFlow,
    val notifications: CachedFlow<Notification>,
)
