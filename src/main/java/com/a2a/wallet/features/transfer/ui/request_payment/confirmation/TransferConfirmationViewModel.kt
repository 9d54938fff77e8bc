/*
 * Drives the confirmation screen for a payment request. On creation it loads the two-factor
 * setting and the transfer passed in the saved state, then turns UI events into state updates,
 * navigation and the confirm call. An Idle event starts authentication, either biometric or
 * through the PIN screen, and sends the first result together with the loaded transfer to
 * ConfirmRequestPayment. Dialog failures come back through ShowError into the error queue held in
 * uiState, and Done pops that queue and navigates on.
 */
package com.a2a.wallet.features.transfer.ui.request_payment.confirmation

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ui.navigation.NavigationViewModel
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.components.utils.OTPCodeDeliveryMan
import com.a2a.wallet.components.utils.authentication.Authenticator
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.domain.ui.TransferData
import transfer.TransferConfirmationState
import transfer.copy
import transfer.TransferEvent
import com.a2a.wallet.interactors.use_case.otp.use_case.RequestOtp
import com.a2a.wallet.interactors.use_case.transfer.use_case.ConfirmRequestPayment
import core.DialogQueue
import core.Resource
import core.UiComponent
import kotlinx.serialization.json.Json
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * savedStateHandle supplies the serialized transfer under the "transfer_transaction" key.
 */
class TransferConfirmationViewModel constructor(
    private val navigator: Navigator,
    private val authenticator: Authenticator,
    requestOTP: RequestOtp,
    otpCodeDeliveryMan: OTPCodeDeliveryMan,
    private val confirmRequestPayment: ConfirmRequestPayment,
    private val uiErrorHandler: NavigationViewModel,
    private val userPersist: UserPersist,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Each update assigns a new TransferConfirmationState copy so that observers see the change.
     */
    val uiState =
        mutableStateOf(
            TransferConfirmationState()
        )

    /**
     * This is the collector of authentication results started by the latest Idle event. It is
     * cancelled when a new Idle arrives and after its first result is handled.
     */
    private var confirmJob: Job? = null

    init {
        viewModelScope.launch {
            uiState.value =
                uiState.value.copy(biometricEnable = userPersist.getTwoFactorAuthentication())
            // If the key is missing, the transfer stays null, and a later Idle then authenticates
            // without ever calling ConfirmRequestPayment.
            val transferString = savedStateHandle.get<String>("transfer_transaction")
            transferString?.let {
                val transfer =
                    Json.decodeFromString(TransferData.serializer(), transferString)
                uiState.value =
                    uiState.value.copy(transfer = transfer)
            }
        }
    }

    fun onEvent(event: TransferEvent) {
        when (event) {
            is TransferEvent.OnPinCodeValueChange -> {
                // keep the typed pin and clear any error message on the pin code field
                uiState.value =
                    uiState.value.copy(
                        password = uiState.value.password.copy(text = event.value, errorRes = 0)
                    )
            }
            is TransferEvent.Idle -> {
                // Dropping the earlier collector keeps two collectors from both confirming the
                // transfer off a single authentication result.
                confirmJob?.cancel()
                // Without a second factor the PIN pad asks for the PIN, as there is no field here.
                if (uiState.value.biometricEnable) authenticator.authenticate() else navigator.navigate(Screen.Common.pinCode)
                confirmJob = viewModelScope.launch {
                    authenticator.getAuthenticationResult().onEach { results ->
                        uiState.value.transfer?.let {
                            // This runs in viewModelScope rather than inside confirmJob, so the
                            // payment call keeps running after confirmJob is cancelled below.
                            viewModelScope.launch {
                                confirmRequestPayment.execute(it, results).onEach { response ->
                                    when (response) {
                                        is Resource.Success -> {
                                            // A success without navigateHome leaves the screen as
                                            // it is.
                                            if (response.navigateHome) {
                                                navigator.navigateHome()
                                            }
                                        }
                                        is Resource.Failed -> {
                                            uiState.value =
                                                uiState.value.copy(progressBarState = response.progressBarState)
                                        }
                                        is Resource.DialogFailure -> {
                                            // The callback feeds each UiComponent it receives into
                                            // ShowError, which is how dialog failures reach the
                                            // error queue.
                                            uiErrorHandler.handleResponse(response) {
                                                onEvent(
                                                    TransferEvent.ShowError(it)
                                                )
                                            }
                                        }
                                    }
                                }.launchIn(this)
                            }
                        }
                        // Cancelling after the first emission makes each Idle act on one
                        // authentication result only. Later results are ignored until the next
                        // Idle.
                        confirmJob?.cancel()
                    }.launchIn(this)
                }
            }
            is TransferEvent.Navigate -> {
                navigator.navigateToRoute(event.target)
            }
            is TransferEvent.Done -> try {
                // This removes the head of the queue so we can display the next
                val queue = uiState.value.errorQueue
                // Any exception here jumps to the catch, which only logs, so the state updates and
                // navigation below are skipped.
                queue.remove() // remove error from queue
                // The queue was changed in place, so assigning the same object again would not
                // count as a new value. Swapping in an empty queue first makes the change visible.
                uiState.value =
                    uiState.value.copy(errorQueue = DialogQueue(ArrayList()))  // force error state recompose
                uiState.value =
                    uiState.value.copy(errorQueue = queue)  // force error state recompose
                // Navigate() is built with its default target, and that route is taken after every
                // dismissed dialog.
                onEvent(TransferEvent.Navigate())
            } catch (e: Exception) {
                Log.d("ContentValues", "Nothing to remove from DialogQueue")
            }
            is TransferEvent.ShowError -> {
                when (val uiComponent = event.uiComponent) {
                    is UiComponent.ErrorMessage -> {
                        // Plain error messages are only logged; they are never queued or shown.
                        Log.d("ContentValues", "onTriggerEvent: ${uiComponent.message}")
                    }
                    is UiComponent.QueuedDialog -> {
                        val queue = uiState.value.errorQueue
                        // New dialogs go to the end, so they appear in arrival order and Done
                        // removes the oldest first.
                        queue.queue.add(uiComponent)
                        uiState.value =
                            uiState.value.copy(errorQueue = DialogQueue(ArrayList()))  // force error state update
                        uiState.value =
                            uiState.value.copy(errorQueue = queue)  // force error state update
                    }
                }
            }
        }
    }
}
