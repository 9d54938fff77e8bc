package billpayment

import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.RemoteService
import com.a2a.wallet.data_source.temp.new_.RequestFactory

/** Bill calls that go through the [RemoteService] for the signed-in user. */
class RemoteBillRequest(val service: RemoteService, val requestFactory: RequestFactory, val userCache: UserCache)
