/*
 * Sends the old, new and confirmation passwords to the settings repository through the base use
 * case's execute, which runs ChangePasswordBlock.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.settings.SettingsRepository
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.settings.dto.ChangePasswordRequest
import core.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Changes the signed-in user's password; the server checks the current one. */
class ChangePassword(settingsRepository: SettingsRepository, userCache: UserCache) :
    ChangePasswordUseCase(settingsRepository, userCache)

/** The body of [ChangePasswordUseCase.execute]. */
class ChangePasswordBlock(
    private val newPassword: String,
    private val confirmPassword: String,
    private val oldPassword: String,
    private val useCase: ChangePasswordUseCase,
) : suspend (FlowCollector<Resource<Any>>) -> Unit {
    /**
     * The constructor takes new, confirm, old, but the request takes old, new, confirm; keep both
     * orders straight when adding arguments. Nothing is stored on success.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<Any>>) = collector.emitCall({
        useCase.settingsRepository.changePassword(ChangePasswordRequest(oldPassword, newPassword, confirmPassword))
    })
}
