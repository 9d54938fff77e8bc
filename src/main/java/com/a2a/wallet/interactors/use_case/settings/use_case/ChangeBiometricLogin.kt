/*
 * Switches biometric login on or off at the server and then mirrors the choice in UserPersist.
 * ChangeBiometricLogin gives the base use case its persist, cache and repository; execute runs
 * ChangeBiometricLoginBlock, which reaches them through the use case.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.settings.SettingsRepository
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.settings.dto.EnableBiometricRequest
import core.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Turns logging in by fingerprint on or off, with the bank and on this device. */
class ChangeBiometricLogin(userPersist: UserPersist, userCache: UserCache, settingsRepository: SettingsRepository) :
    ChangeBiometricLoginUseCase(userPersist, userCache, settingsRepository)

/** The body of [ChangeBiometricLoginUseCase.execute]. */
class ChangeBiometricLoginBlock(
    private val useCase: ChangeBiometricLoginUseCase,
    private val enabled: Boolean,
) : suspend (FlowCollector<Resource<Any>>) -> Unit {
    /**
     * The second lambda is the success block, so the device flag changes only after the server
     * accepts; a failed call leaves the old setting.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<Any>>) = collector.emitCall(
        { useCase.settingsRepository.enableBiometric(EnableBiometricRequest(enabled)) },
        { useCase.userPersist.setBiometricAuthentication(enabled) },
    )
}
