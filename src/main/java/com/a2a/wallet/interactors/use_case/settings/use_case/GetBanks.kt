/*
 * Runs the banks lookup and turns each successful answer into just its bank list, leaving the
 * other results as they are.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.settings.LockupName
import com.a2a.wallet.data_source.settings.SettingsRepository
import com.a2a.wallet.data_source.temp.dto.response.LocalBank
import core.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The banks that transfers can go to. */
class GetBanks(settingsRepository: SettingsRepository) : BanksUseCase(settingsRepository)

/** The body of [BanksUseCase.execute]: the "banks" lookup, as its list. */
class BanksBlock(
    private val useCase: BanksUseCase,
) : suspend (FlowCollector<Resource<List<LocalBank>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<List<LocalBank>>>) {
        // Success is rebuilt around banks, or an empty list when the body or list is null; other
        // items are cast to the list type and go to the collector unchanged.
        flow { emitCall({ useCase.settingsRepository.lockup(LockupName.Banks) }) }
            .map { if (it is Resource.Success) Resource.Success(it.data?.banks.orEmpty()) else it as Resource<List<LocalBank>> }
            .collect(collector)
    }
}
