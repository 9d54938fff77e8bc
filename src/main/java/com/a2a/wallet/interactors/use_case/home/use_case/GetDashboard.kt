/*
 * Loads the dashboard and stores its parts. The services go to HomeCache and the profile to the
 * user cache, together with the merchant flag. The result is then reduced to a Boolean.
 */
package com.a2a.wallet.interactors.use_case.home.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.home.HomeRepository
import com.a2a.wallet.data_source.home.cache.HomeCache
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.dto.response.HomeResponseBody
import com.a2a.wallet.data_source.temp.dto.response.toDomain
import core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Loads the dashboard: the services go to the cache, and the customer's profile (balance, name)
 * to the user cache. Success carries true when nobody is signed in, that is, a guest.
 */
class GetDashboard(
    private val homeRepository: HomeRepository,
    private val userCache: UserCache,
    private val homeCache: HomeCache,
    private val userPersist: UserPersist,
) {
    /**
     * The inner flow is typed with the reply body so that emitCall's save block can read it. map
     * then converts each Resource to Resource<Boolean>.
     */
    fun execute(): Flow<Resource<Boolean>> = flow<Resource<HomeResponseBody>> {
        emitCall({ homeRepository.dashboard() }) { body ->
            homeCache.saveServices(body.services)
            // Without a profile nothing is saved for the user, so the user cache and the merchant
            // flag keep their earlier values.
            body.custProfile?.let {
                userCache.saveUser(it.toDomain())
                userPersist.setIsMerchant(it.isMerchant)
            }
        }
    }.map {
        // Success becomes true when the body has no custProfile, including when the body itself is
        // null, and false otherwise. DialogFailure is rebuilt only to change its type, keeping its
        // component and navigateHome.
        when (it) {
            is Resource.Success -> Resource.Success(it.data?.custProfile == null)
            is Resource.Failed -> it
            is Resource.DialogFailure -> Resource.DialogFailure(it.uiComponent, it.navigateHome)
        }
    }
}
