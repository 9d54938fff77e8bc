/*
 * Asks the profile repository to make the current user's account the default and, when the answer
 * carries a profile, replaces the cached user with it.
 */
package com.a2a.wallet.interactors.use_case.profile.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.profile.ProfileRepository
import com.a2a.wallet.data_source.profile.dto.SetDefaultAccountRequest
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.dto.response.ProfileResponseBody
import com.a2a.wallet.data_source.temp.dto.response.toDomain
import core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Makes the wallet's account the customer's default account, the one paid into by mobile number. */
class SetAsDefaultAccount(private val profileRepository: ProfileRepository, private val userCache: UserCache) {
    fun execute(): Flow<Resource<ProfileResponseBody>> = flow {
        // The account number is read from the cache when the flow is collected, not when execute
        // is called; a null custProfile leaves the cached user as it was.
        emitCall({ profileRepository.setDefaultAccount(SetDefaultAccountRequest(userCache.getCurrentUser().accountNumber)) }) { body ->
            body.custProfile?.let { userCache.saveUser(it.toDomain()) }
        }
    }
}
