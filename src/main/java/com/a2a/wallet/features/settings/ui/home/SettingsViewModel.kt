/*
 * Runs the settings screen. At construction it reads the stored location-services flag into the
 * state. Open rows go straight to the navigator, and a switch change is sent through
 * ChangeLocationServices. The state takes the new flag only after a success; a failure sets the
 * progress state or goes through the shared error handler and returns as an Error event that
 * queues a dialog.
 */
package com.a2a.wallet.features.settings.ui.home

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.interactors.use_case.settings.use_case.ChangeLocationServices
import core.DialogQueue
import core.Resource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.navigation.NavigationViewModel

/** The settings list, and the location-services switch, which the bank is told about. */
class SettingsViewModel(
    private val navigator: Navigator,
    private val changeLocationServices: ChangeLocationServices,
    private val userPersist: UserPersist,
    private val uiErrorHandler: NavigationViewModel,
) : ViewModel() {

    val uiState = mutableStateOf(SettingsState())

    init {
        // Until this read completes, the state holds the default false.
        viewModelScope.launch { uiState.value = uiState.value.copy(locationServices = userPersist.getLocationServices()) }
    }

    fun onTriggerEvent(event: SettingsEvent) {
        // The when covers every SettingsEvent subclass; a Failed result leaves locationServices
        // unchanged, so the state keeps the previous flag.
        when (event) {
            is SettingsEvent.Open -> navigator.navigate(event.item.screen, event.item.arguments)

            is SettingsEvent.LocationServicesChanged -> changeLocationServices.execute(event.enabled).onEach { result ->
                when (result) {
                    is Resource.Success -> uiState.value = uiState.value.copy(locationServices = event.enabled)
                    is Resource.Failed -> uiState.value = uiState.value.copy(progressBarState = result.progressBarState)
                    is Resource.DialogFailure -> uiErrorHandler.handleResponse(result) { onTriggerEvent(SettingsEvent.Error(it)) }
                }
            }.launchIn(viewModelScope)

            is SettingsEvent.Error -> uiState.value = uiState.value.copy(
                dialogQueue = DialogQueue((uiState.value.dialogQueue.queue + event.uiComponent).toMutableList())
            )

            // Removing from an empty queue leaves it empty.
            SettingsEvent.RemoveHeadFromQueue -> uiState.value = uiState.value.copy(
                dialogQueue = DialogQueue(uiState.value.dialogQueue.queue.drop(1).toMutableList())
            )
        }
    }
}
