/*
 * Bundles the data layer's shared parts into two plain holders. CacheContainer holds each cache.
 * Fundamentals holds the remote service, the database, those caches and the request factory. The
 * fields are @JvmField, so Java code reads them as public fields, without getters.
 */
package fundamentals

import com.a2a.wallet.data_source.beneficiary.cache.BeneficiaryCache
import com.a2a.wallet.data_source.bill.cache.BillCache
import com.a2a.wallet.data_source.cache.UserDatabase
import com.a2a.wallet.data_source.home.cache.HomeCache
import com.a2a.wallet.data_source.home.cache.notification.NotificationCache
import com.a2a.wallet.data_source.home.cache.transaction.TransactionCache
import com.a2a.wallet.data_source.settings.cache.SettingsCache
import com.a2a.wallet.data_source.settings.cache.locator.LocatorCache
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.RemoteService
import com.a2a.wallet.data_source.temp.new_.RequestFactory
import com.squareup.sqldelight.db.SqlDriver

/** The caches of the local data layer, all on one database. */
class CacheContainer(
    @JvmField val userCache: UserCache,
    @JvmField val notificationCache: NotificationCache,
    @JvmField val transactionCache: TransactionCache,
    @JvmField val billCache: BillCache,
    @JvmField val beneficiaryCache: BeneficiaryCache,
    @JvmField val homeCache: HomeCache,
    @JvmField val settingsCache: SettingsCache,
    @JvmField val locatorCache: LocatorCache,
)

/** The data layer's base: the remote service, the database and its caches, and the request envelope. */
class Fundamentals(
    @JvmField val service: RemoteService,
    @JvmField val database: UserDatabase,
    @JvmField val caches: CacheContainer,
    @JvmField val requestFactory: RequestFactory,
) {
    companion object {
        @JvmField
        val SCHEMA: SqlDriver.Schema = UserDatabase.Schema

        /**
         * A const, so both Java and Kotlin read the database file name as a compile-time constant.
         */
        const val DATABASE_NAME = "wallet.db"
    }
}
