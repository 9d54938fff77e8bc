/*
 * Merges the cached places of every locator kind into one list for the map.
 */
package com.a2a.wallet.features.settings.ui.locator.map

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.common.LocatorType
import com.a2a.wallet.domain.ATM
import com.a2a.wallet.interactors.use_case.settings.use_case.cache.use_case.GetATMsFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Every kept place, of every kind, for the map. */
class MapViewModel(getATMsFlow: GetATMsFlow, application: Application) : AndroidViewModel(application) {

    val uiState = mutableStateOf(emptyList<ATM>())

    init {
        // combine emits only after each kind's flow has emitted at least once; from then on a
        // change in any kind re-emits the whole list, kinds in LocatorType declaration order.
        combine(LocatorType.values().map { getATMsFlow.execute(it.name) }) { lists -> lists.flatMap { it } }
            .onEach { uiState.value = it }
            .launchIn(viewModelScope)
    }
}
