/*
 * Reads the privacy-policy lookup text through emitText, which serves it from the settings cache
 * once it has been fetched.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case

import com.a2a.wallet.data_source.settings.LockupName
import com.a2a.wallet.data_source.settings.SettingsRepository
import com.a2a.wallet.data_source.settings.cache.SettingsCache
import core.Resource
import kotlinx.coroutines.flow.FlowCollector

/** The bank's privacy policy, kept once read. */
class GetPrivacyPolicy(settingsRepository: SettingsRepository, settingsCache: SettingsCache) :
    GetPrivacyPolicyUseCase(settingsRepository, settingsCache)

/** The body of [GetPrivacyPolicyUseCase.execute]. */
class GetPrivacyPolicyBlock(
    private val useCase: GetPrivacyPolicyUseCase,
) : suspend (FlowCollector<Resource<String>>) -> Unit {
    /**
     * The cache key is the name of PrivacyPolicy, so this text and the about text are kept apart.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<String>>) =
        collector.emitText(useCase.settingsRepository, useCase.settingsCache, LockupName.PrivacyPolicy) { it.privacyPolicy }
}
