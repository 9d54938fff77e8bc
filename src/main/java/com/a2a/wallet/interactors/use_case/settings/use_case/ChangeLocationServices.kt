/*
 * Sends the location-services choice to the settings repository and, once it succeeds, stores the
 * same flag in UserPersist; results come back as a cold flow.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.settings.SettingsRepository
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.settings.dto.LocationServicesRequest
import core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Lets the bank use this device's location (for the nearest ATMs and agents), or stops it. */
class ChangeLocationServices(
    private val userPersist: UserPersist,
    private val settingsRepository: SettingsRepository,
    private val userCache: UserCache,
) {
    fun execute(enabled: Boolean): Flow<Resource<Any>> = flow {
        // The local flag is written only from the success block, so after a failure the device
        // keeps its previous value.
        emitCall(
            { settingsRepository.changeLocationServices(LocationServicesRequest(enabled)) },
            { userPersist.setLocationServices(enabled) },
        )
    }
}
