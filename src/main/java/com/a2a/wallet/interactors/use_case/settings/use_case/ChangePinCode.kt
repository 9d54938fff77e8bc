/*
 * Sends a PIN change to the settings repository through the base use case's execute, which runs
 * ChangePinCodeBlock.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.settings.SettingsRepository
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.settings.dto.ChangePinCodeRequest
import core.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Changes the signed-in user's PIN; without the old PIN when it was forgotten. */
class ChangePinCode(settingsRepository: SettingsRepository, userCache: UserCache) :
    ChangePinCodeUseCase(settingsRepository, userCache)

/** The body of [ChangePinCodeUseCase.execute]. */
class ChangePinCodeBlock(
    private val newPin: String,
    private val confirmPin: String,
    private val useCase: ChangePinCodeUseCase,
    private val oldPin: String?,
) : suspend (FlowCollector<Resource<Any>>) -> Unit {
    /**
     * oldPin may be null and goes into the request as is; the request order is old, new, confirm,
     * unlike the constructor's. No local state changes on success.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<Any>>) = collector.emitCall({
        useCase.settingsRepository.changePinCode(ChangePinCodeRequest(oldPin, newPin, confirmPin))
    })
}
