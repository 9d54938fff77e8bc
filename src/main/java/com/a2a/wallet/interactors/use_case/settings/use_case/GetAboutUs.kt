/*
 * Serves a lookup's text from the settings cache or the server, and GetAboutUsBlock applies this
 * to the about lookup. emitText is shared by the text lookups: it checks the cache, otherwise runs
 * the lookup as an inner flow, relays its results, and caches the joined text on success.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.settings.LockupName
import com.a2a.wallet.data_source.settings.SettingsRepository
import com.a2a.wallet.data_source.settings.cache.SettingsCache
import com.a2a.wallet.data_source.temp.dto.response.BaseLookup
import com.a2a.wallet.data_source.temp.dto.response.SettingsResponseBody
import core.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** The bank's "about us" text, kept once read. */
class GetAboutUs(settingsRepository: SettingsRepository, settingsCache: SettingsCache) :
    GetAboutUsUseCase(settingsRepository, settingsCache)

/** The body of [GetAboutUsUseCase.execute]. */
class GetAboutUsBlock(
    private val useCase: GetAboutUsUseCase,
) : suspend (FlowCollector<Resource<String>>) -> Unit {
    /**
     * The settings cache is passed, so once one fetch succeeds, later calls are answered from the
     * cache.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<String>>) =
        collector.emitText(useCase.settingsRepository, useCase.settingsCache, LockupName.About) { it.about }
}

/**
 * The text of one lookup: from [cache] when it holds it, else from the server (then kept in
 * [cache]), with the progress and failures of the call.
 */
internal suspend fun FlowCollector<Resource<String>>.emitText(
    repository: SettingsRepository,
    cache: SettingsCache?,
    name: LockupName,
    pick: (SettingsResponseBody) -> List<BaseLookup>,
) {
    // A cache hit emits one Success and returns, with no progress items and no server call; a null
    // cache skips this step.
    cache?.get(name.name)?.let { return emit(Resource.Success(it)) }
    flow<Resource<SettingsResponseBody>> { emitCall({ repository.lockup(name) }) }.collect { resource ->
        when (resource) {
            is Resource.Success -> {
                // The picked entries are joined one per line from each lookup's string form; a
                // null body gives an empty string, which is then cached too.
                val text = resource.data?.let(pick).orEmpty().joinToString("\n")
                // Stored under the enum constant's name, the same key read above.
                cache?.put(name.name, text)
                emit(Resource.Success(text))
            }
            is Resource.Failed -> emit(resource)
            is Resource.DialogFailure -> emit(Resource.DialogFailure(resource.uiComponent, resource.navigateHome))
        }
    }
}
