package com.a2a.wallet.features.settings.ui.second_factor

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.utils.authentication.Authenticator
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.features.settings.ui.SwitchEvent
import com.a2a.wallet.features.settings.ui.SwitchState
import com.a2a.wallet.interactors.use_case.settings.use_case.SetSecondFactorAuthentication
import core.DialogQueue
import core.Resource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.navigation.NavigationViewModel

/** The second factor (confirming payments): the switch shows the kept setting and changes it with the bank. */
class SecondFactorViewModel(
    private val navigator: Navigator,
    private val authenticator: Authenticator,
    private val setSecondFactorAuthentication: SetSecondFactorAuthentication,
    private val userPersist: UserPersist,
    private val uiErrorHandler: NavigationViewModel,
) : ViewModel() {

    val uiState = mutableStateOf(SwitchState())

    init {
        userPersist.getTwoFactorAuthenticationFlow().onEach { uiState.value = uiState.value.copy(enabled = it) }.launchIn(viewModelScope)
    }

    fun onTriggerEvent(event: SwitchEvent) {
        when (event) {
            is SwitchEvent.Change -> setSecondFactorAuthentication.execute(event.enabled).onEach { result ->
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
