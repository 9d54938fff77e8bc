package com.a2a.wallet.features.settings.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import core.DialogQueue
import core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.navigation.NavigationViewModel

/** A setting behind one switch: the switch shows the kept [setting] and [change] changes it with the bank. */
abstract class SwitchViewModel(
    setting: Flow<Boolean>,
    private val change: (Boolean) -> Flow<Resource<Any>>,
    private val uiErrorHandler: NavigationViewModel,
) : ViewModel() {

    val uiState = mutableStateOf(SwitchState())

    init {
        setting.onEach { uiState.value = uiState.value.copy(enabled = it) }.launchIn(viewModelScope)
    }

    fun onTriggerEvent(event: SwitchEvent) {
        when (event) {
            is SwitchEvent.Change -> change(event.enabled).onEach { result ->
                when (result) {
                    is Resource.Success -> Unit
                    is Resource.Failed -> uiState.value = uiState.value.copy(progressBarState = result.progressBarState)
                    is Resource.DialogFailure -> uiErrorHandler.handleResponse(result) { onTriggerEvent(SwitchEvent.Error(it)) }
                }
            }.launchIn(viewModelScope)

            is SwitchEvent.Error -> uiState.value = uiState.value.copy(
                dialogQueue = DialogQueue((uiState.value.dialogQueue.queue + event.uiComponent).toMutableList())
            )

            SwitchEvent.RemoveHeadFromQueue -> uiState.value = uiState.value.copy(
                dialogQueue = DialogQueue(uiState.value.dialogQueue.queue.drop(1).toMutableList())
            )
        }
    }
}
