/*
 * Turns a PIN or a second-factor result into an ATM cash-in call. Verify either uses the typed PIN
 * directly, or starts collecting the authenticator's results and opens its prompt. Both paths end
 * in cashIn, which runs the use case, stores the issued code for the result screen and navigates
 * there.
 */
package com.a2a.wallet.features.cash.ui.`in`.verification

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.components.utils.authentication.Authenticator
import com.a2a.wallet.features.cash.ui.`in`.result.CashInResultViewModel
import com.a2a.wallet.interactors.use_case.cash.use_case.ATMCashIn
import core.AuthCredentials
import core.DialogQueue
import core.Resource
import core.UiComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Verifies the cash-in with the PIN typed here or, when none is typed, with the second factor
 * (the biometric prompt or the PIN pad); the server then issues the code shown on the result.
 */
class CashInVerificationViewModel(
    private val navigator: Navigator,
    private val authenticator: Authenticator,
    private val atmCashIn: ATMCashIn,
) : ViewModel() {
    val state: MutableState<CashInVerificationState> = mutableStateOf(CashInVerificationState())

    /**
     * The collection of authenticator results started by the last Verify without a PIN; null until
     * then.
     */
    private var authenticationJob: Job? = null

    fun onTriggerEvent(event: CashInVerificationEvent) {
        when (event) {
            is CashInVerificationEvent.PinChanged ->
                state.value = state.value.copy(pin = state.value.pin.copy(text = event.text, isError = false))
            CashInVerificationEvent.Verify -> {
                val pin = state.value.pin.text
                if (pin.isNotBlank()) {
                    // The typed PIN goes out with false as the second AuthCredentials value,
                    // whereas a prompt's result is passed on as the authenticator emits it.
                    cashIn(AuthCredentials(pin, false))
                } else {
                    // A blank PIN marks the field, then falls back to the prompt.
                    state.value = state.value.copy(pin = state.value.pin.copy(isError = true))
                    // Only the first result is taken, so one prompt verifies once.
                    authenticationJob?.cancel()
                    // Collection is set up before the prompt opens, and any earlier collection is
                    // cancelled first, so repeated taps leave a single collector.
                    authenticationJob = authenticator.getAuthenticationResult().onEach {
                        authenticationJob?.cancel()
                        cashIn(it)
                    }.launchIn(viewModelScope)
                    authenticator.authenticate()
                }
            }
            // A new queue each time, never the state's own changed in place, so that the state is seen to change.
            is CashInVerificationEvent.Error -> {
                val component = event.uiComponent
                if (component is UiComponent.QueuedDialog) {
                    state.value = state.value.copy(dialogQueue = DialogQueue((state.value.dialogQueue.queue + component).toMutableList()))
                }
            }
            CashInVerificationEvent.DismissDialog ->
                state.value = state.value.copy(dialogQueue = DialogQueue(state.value.dialogQueue.queue.drop(1).toMutableList()))
        }
    }

    private fun cashIn(credentials: AuthCredentials) {
        // Every call starts a new collection of the use case's results. A Success with data stores
        // it in the result view model's companion before navigating, since that screen reads it
        // when created; a Success with null data does nothing. A dialog failure goes home when its
        // navigateHome flag is set; otherwise it is queued through Error.
        atmCashIn.execute(credentials).onEach { resource ->
            when (resource) {
                is Resource.Success -> resource.data?.let {
                    CashInResultViewModel.issued = it
                    navigator.navigate(Screen.Cash.CashInResult)
                }
                is Resource.Failed -> state.value = state.value.copy(progressBarState = resource.progressBarState)
                is Resource.DialogFailure ->
                    if (resource.navigateHome) navigator.navigateHome() else onTriggerEvent(CashInVerificationEvent.Error(resource.uiComponent))
            }
        }.launchIn(viewModelScope)
    }
}
