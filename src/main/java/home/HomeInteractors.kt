package home

import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.interactors.use_case.home.use_case.GenerateQRCode
import com.a2a.wallet.interactors.use_case.home.use_case.GetDashboard
import com.a2a.wallet.interactors.use_case.home.use_case.GetNotifications
import com.a2a.wallet.interactors.use_case.home.use_case.GetTransactions
import com.a2a.wallet.interactors.use_case.home.use_case.UpdateNotification
import homecache.HomeCacheInteractors

/** The home screens' use cases, shared by their view models. */
class HomeInteractors(
    @JvmField val getDashboard: GetDashboard,
    @JvmField val getTransactions: GetTransactions,
    @JvmField val getNotifications: GetNotifications,
    @JvmField val updateNotification: UpdateNotification,
    @JvmField val generateQRCode: GenerateQRCode,
    @JvmField val homeCacheInteractors: HomeCacheInteractors,
    @JvmField val userPersist: UserPersist,
)
