/*
 * Switches the second factor at the server and then records the choice in UserPersist, in the same
 * shape as the biometric setting: execute on the base use case runs the block below.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.settings.SettingsRepository
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.settings.dto.SecondFactorRequest
import core.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Turns the second factor (confirming payments) on or off, with the bank and on this device. */
class SetSecondFactorAuthentication(userPersist: UserPersist, userCache: UserCache, settingsRepository: SettingsRepository) :
    SetSecondFactorAuthenticationUseCase(userPersist, userCache, settingsRepository)

/** The body of [SetSecondFactorAuthenticationUseCase.execute]. */
class SetSecondFactorAuthenticationBlock(
    private val useCase: SetSecondFactorAuthenticationUseCase,
    private val enabled: Boolean,
) : suspend (FlowCollector<Resource<Any>>) -> Unit {
    /**
     * setTwoFactorAuthentication runs only as the success block, so a rejected change keeps the
     * device flag as it was and device and server stay in step.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<Any>>) = collector.emitCall(
        { useCase.settingsRepository.setSecondFactor(SecondFactorRequest(enabled)) },
        { useCase.userPersist.setTwoFactorAuthentication(enabled) },
    )
}
