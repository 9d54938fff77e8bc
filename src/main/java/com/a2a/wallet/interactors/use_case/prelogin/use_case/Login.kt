/*
 * Signs in through the login repository and, when the answer carries a profile, spreads it over
 * the session: the domain user goes to the user cache, and the mobile number and merchant flag go
 * to UserPersist.
 */
package com.a2a.wallet.interactors.use_case.prelogin.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.prelogin.login.LoginRepository
import com.a2a.wallet.data_source.prelogin.login.LoginRequest
import com.a2a.wallet.data_source.temp.dto.response.ProfileResponseBody
import com.a2a.wallet.data_source.temp.dto.response.toDomain
import core.Resource
import fundamentals.Fundamentals
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Signs in with a user name (the mobile number) and password, and keeps the signed-in user. */
class Login(
    private val fundamentals: Fundamentals,
    private val repository: LoginRepository,
    private val userPersist: UserPersist,
) {
    /**
     * userName goes into the request as given; nothing here trims or checks it.
     */
    fun execute(userName: String, password: String): Flow<Resource<ProfileResponseBody>> = flow {
        emitCall({ repository.login(LoginRequest(userName, password)) }) { body ->
            val profile = body.custProfile ?: return@emitCall
            // The cache is written first, then the persisted fields; none of these writes is
            // undone if a later one throws.
            fundamentals.caches.userCache.saveUser(profile.toDomain())
            userPersist.setMobileNumber(profile.mobileNumber)
            userPersist.setIsMerchant(profile.isMerchant)
        }
    }
}
