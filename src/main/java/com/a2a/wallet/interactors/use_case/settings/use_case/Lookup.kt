package com.a2a.wallet.interactors.use_case.settings.use_case

import com.a2a.wallet.data_source.common.body
import com.a2a.wallet.data_source.common.handleAPIError
import com.a2a.wallet.data_source.common.handleException
import com.a2a.wallet.data_source.common.resultState
import com.a2a.wallet.data_source.settings.LockupName
import com.a2a.wallet.data_source.settings.SettingsRepository
import com.a2a.wallet.data_source.temp.dto.response.SettingsResponseBody
import core.ProgressBarState
import core.Resource
import core.ResultState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** Loads the lookup lists named. */
class Lookup(settingsRepository: SettingsRepository) : LookupUseCase(settingsRepository) {
    operator fun invoke(lockupName: LockupName) = execute(lockupName)
}

/** The body of [LookupUseCase.execute]. */
class `Lookup$execute$2`(
    private val useCase: LookupUseCase,
    private val lockupName: LockupName,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Resource<SettingsResponseBody>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<SettingsResponseBody>>) {
        try {
            collector.emit(Resource.Failed(ProgressBarState.Loading))
            val response = useCase.settingsRepository.lockup(lockupName)
            if (response.resultState() == ResultState.Success) {
                collector.emit(Resource.Success(response.body()))
            } else {
                collector.emit(handleAPIError(response.errorMsg))
            }
        } catch (e: Exception) {
            collector.emit(handleException(e))
        } finally {
            collector.emit(Resource.Failed())
        }
    }
}
