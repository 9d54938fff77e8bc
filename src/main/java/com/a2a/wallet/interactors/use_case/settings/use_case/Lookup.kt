/*
 * Runs any named settings lookup and streams the full response body, storing nothing; Lookup's
 * invoke forwards to the base use case's execute, which runs LookupBlock.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.settings.LockupName
import com.a2a.wallet.data_source.settings.SettingsRepository
import com.a2a.wallet.data_source.temp.dto.response.SettingsResponseBody
import core.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Loads the lookup lists named. */
class Lookup(settingsRepository: SettingsRepository) : LookupUseCase(settingsRepository) {
    /**
     * Lets callers write lookup(name) instead of execute(name).
     */
    operator fun invoke(lockupName: LockupName) = execute(lockupName)
}

/** The body of [LookupUseCase.execute]. */
class LookupBlock(
    private val useCase: LookupUseCase,
    private val lockupName: LockupName,
) : suspend (FlowCollector<Resource<SettingsResponseBody>>) -> Unit {
    /**
     * Unlike emitText and the banks block, the body is neither narrowed nor cached; callers pick
     * the lists they need.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<SettingsResponseBody>>) =
        collector.emitCall({ useCase.settingsRepository.lockup(lockupName) })
}
