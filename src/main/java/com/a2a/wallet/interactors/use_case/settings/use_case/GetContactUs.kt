/*
 * Reads the contact-us lookup text with emitText through the base use case's execute.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case

import com.a2a.wallet.data_source.settings.LockupName
import com.a2a.wallet.data_source.settings.SettingsRepository
import core.Resource
import kotlinx.coroutines.flow.FlowCollector

/** How to reach the bank, read from the server each time. */
class GetContactUs(settingsRepository: SettingsRepository) : GetContactUsUseCase(settingsRepository)

/** The body of [GetContactUsUseCase.execute]. */
class GetContactUsBlock(
    private val useCase: GetContactUsUseCase,
) : suspend (FlowCollector<Resource<String>>) -> Unit {
    /**
     * Passing null for the cache makes emitText skip both the read and the write, so every call
     * goes to the server.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<String>>) =
        collector.emitText(useCase.settingsRepository, null, LockupName.ContactUs) { it.contactUs }
}
