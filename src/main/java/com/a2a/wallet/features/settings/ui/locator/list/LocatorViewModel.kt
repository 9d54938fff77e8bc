/*
 * Keeps one live watch on the cached places of the chosen kind and replaces it whenever another
 * kind is picked. A separate bank request starts once, on creation; its success changes nothing
 * here, while Failed updates the progress bar and DialogFailure becomes a queued dialog through
 * the error handler. Events add or drop dialogs by building new queues.
 */
package com.a2a.wallet.features.settings.ui.locator.list

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.common.LocatorType
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.interactors.use_case.settings.use_case.GetATMsLocations
import com.a2a.wallet.interactors.use_case.settings.use_case.cache.use_case.GetATMsFlow
import core.DialogQueue
import core.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.navigation.NavigationViewModel

/** The nearest places of one kind: read from the bank into the cache, listed from the cache. */
class LocatorViewModel(
    private val navigator: Navigator,
    private val getATMsLocations: GetATMsLocations,
    private val getATMsFlow: GetATMsFlow,
    private val uiErrorHandler: NavigationViewModel,
    application: Application,
) : AndroidViewModel(application) {

    val uiState = mutableStateOf(LocatorState())

    /**
     * The running cache watch, kept so a new selection can cancel it before the next one starts;
     * otherwise two kinds would both write into places.
     */
    private var placesJob: Job? = null

    init {
        show(uiState.value.selected)
        // Only the failure cases touch the state; a success is ignored here.
        getATMsLocations.execute().onEach { result ->
            when (result) {
                is Resource.Success -> Unit
                is Resource.Failed -> uiState.value = uiState.value.copy(progressBarState = result.progressBarState)
                is Resource.DialogFailure -> uiErrorHandler.handleResponse(result) { onTriggerEvent(LocatorEvent.Error(it)) }
            }
        }.launchIn(viewModelScope)
    }

    fun onTriggerEvent(event: LocatorEvent) {
        when (event) {
            is LocatorEvent.Select -> show(event.type)
            LocatorEvent.ShowMap -> navigator.navigate(Screen.Settings.Map)
            is LocatorEvent.Error -> uiState.value = uiState.value.copy(
                dialogQueue = DialogQueue((uiState.value.dialogQueue.queue + event.uiComponent).toMutableList())
            )
            // A new queue without the first dialog; on an empty queue drop(1) yields an empty
            // queue instead of failing.
            LocatorEvent.RemoveHeadFromQueue -> uiState.value = uiState.value.copy(
                dialogQueue = DialogQueue(uiState.value.dialogQueue.queue.drop(1).toMutableList())
            )
        }
    }

    private fun show(type: LocatorType) {
        uiState.value = uiState.value.copy(selected = type)
        // The old watch is cancelled first, so only the newest kind's emissions write places;
        // picking the same kind again restarts its watch.
        placesJob?.cancel()
        placesJob = getATMsFlow.execute(type.name).onEach { uiState.value = uiState.value.copy(places = it) }.launchIn(viewModelScope)
    }
}
