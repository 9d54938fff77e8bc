/*
 * Sends the device's push token and whether notifications are on to the settings repository, as
 * the body its use case's execute runs.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.settings.dto.AllowNotificationRequest
import core.Resource
import kotlinx.coroutines.flow.FlowCollector

/** The body of [AllowNotificationUseCase.execute]: the server is told the device's push token. */
class AllowNotificationBlock(
    private val useCase: AllowNotificationUseCase,
    private val token: String,
    private val enabled: Boolean,
) : suspend (FlowCollector<Resource<Any>>) -> Unit {
    /**
     * There is no success block: unlike the biometric and second-factor settings, the enabled
     * state is not stored on the device here.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<Any>>) =
        collector.emitCall({ useCase.settingsRepository.allowNotification(AllowNotificationRequest(token, enabled)) })
}
