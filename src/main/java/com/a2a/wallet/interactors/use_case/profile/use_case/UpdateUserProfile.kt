/*
 * Sends nickname, email, address and an optional picture to the profile repository; on success the
 * picture is stored in UserPersist and the returned profile replaces the cached user.
 */
package com.a2a.wallet.interactors.use_case.profile.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.profile.ProfileRepository
import com.a2a.wallet.data_source.profile.dto.UpdateProfileRequest
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.dto.response.ProfileResponseBody
import com.a2a.wallet.data_source.temp.dto.response.toDomain
import com.a2a.wallet.domain.UserDetails
import core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Sends the customer's changed profile, and a new picture, to the bank, and keeps what it answers. */
class UpdateUserProfile(
    private val profileRepository: ProfileRepository,
    private val userCache: UserCache,
    private val userPersist: UserPersist,
) {
    /** [image] is the new picture as Base64, or null to keep the current one. */
    fun execute(details: UserDetails, image: String? = null): Flow<Resource<ProfileResponseBody>> = flow {
        // Only these three fields of details reach the request; any other field changed in details
        // is not sent.
        emitCall({ profileRepository.updateProfile(UpdateProfileRequest(details.nickname, details.email, details.address, image)) }) { body ->
            // The picture first, so whoever watches the user reads the new one.
            image?.let { userPersist.setImageProfile(it) }
            // The cached user is built from the server's answer, not from details, so values the
            // server returns win; a null custProfile leaves the cache untouched even though the
            // picture was already stored.
            body.custProfile?.let { userCache.saveUser(it.toDomain()) }
        }
    }
}
