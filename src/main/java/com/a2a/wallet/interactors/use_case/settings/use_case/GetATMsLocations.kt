/*
 * Loads the ATM-locations lookup, fills the locator cache with its three location lists, and
 * reports only whether that worked. The block runs an inner flow of the lookup and relays each
 * item to the outer collector as a Resource of Unit.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.settings.LockupName
import com.a2a.wallet.data_source.settings.SettingsRepository
import com.a2a.wallet.data_source.settings.cache.locator.LocatorCache
import com.a2a.wallet.data_source.temp.dto.response.SettingsResponseBody
import core.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** Reads the ATMs, agents and merchants from the server into the locator cache. */
class GetATMsLocations(locatorCache: LocatorCache, settingsRepository: SettingsRepository) :
    GetATMsLocationsUseCase(locatorCache, settingsRepository)

/** The body of [GetATMsLocationsUseCase.execute]. */
class GetATMsLocationsBlock(
    private val useCase: GetATMsLocationsUseCase,
) : suspend (FlowCollector<Resource<Unit>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<Unit>>) {
        // Each Success becomes Success(Unit) because the data already sits in the cache; Failed
        // items pass through unchanged, and a DialogFailure is rebuilt from its dialog and
        // navigateHome flag.
        flow<Resource<SettingsResponseBody>> {
            emitCall({ useCase.settingsRepository.lockup(LockupName.AtmLocations) }) {
                // ATMs, then agents, then merchants are joined into one list and saved in one
                // call.
                useCase.locatorCache.save(it.atmLocations + it.agentLocations + it.merchantLocations)
            }
        }.collect { resource ->
            when (resource) {
                is Resource.Success -> collector.emit(Resource.Success(Unit))
                is Resource.Failed -> collector.emit(resource)
                is Resource.DialogFailure -> collector.emit(Resource.DialogFailure(resource.uiComponent, resource.navigateHome))
            }
        }
    }
}
