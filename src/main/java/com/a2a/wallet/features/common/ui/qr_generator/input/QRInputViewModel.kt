/*
 * Keeps the amount form's state and turns its events into new copies of it. Generate checks the
 * amount and, when it is valid, starts the server request. That request's flow runs in
 * viewModelScope, and each result decides the next step: success opens the QR screen, a plain
 * failure updates the progress bar, and a dialog failure goes through the shared handler, which
 * may add a dialog to the queue.
 */
package com.a2a.wallet.features.common.ui.qr_generator.input

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.interactors.use_case.home.use_case.GenerateQRCode
import core.DialogQueue
import core.ProgressBarState
import core.Resource
import core.TextFieldState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.navigation.NavigationViewModel
import validation.isValidAmount

/**
 * Never changed in place; every update writes a copy to uiState so Compose sees a new value.
 */
data class QRInputState(
    val amount: TextFieldState = TextFieldState(labelRes = R.string.amount, errorRes = R.string.amount_validation),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val errorQueue: DialogQueue = DialogQueue(ArrayList()),
)

sealed class QRInputEvent {
    data class AmountChanged(val value: String) : QRInputEvent()
    object Generate : QRInputEvent()
    object DismissDialog : QRInputEvent()
}

/** The amount to receive: a valid one gets its QR code from the server, which the next screen shows. */
class QRInputViewModel(
    private val navigator: Navigator,
    private val generateQRCode: GenerateQRCode,
    private val uiErrorHandler: NavigationViewModel,
) : ViewModel() {
    val uiState: MutableState<QRInputState> = mutableStateOf(QRInputState())

    fun onTriggerEvent(event: QRInputEvent) {
        // Read once, so each branch copies from the same snapshot.
        val state = uiState.value
        when (event) {
            is QRInputEvent.AmountChanged -> uiState.value = state.copy(amount = state.amount.copy(text = event.value, isError = false))
            // An invalid amount never reaches the server; it only sets the error flag, which the
            // next keystroke clears.
            QRInputEvent.Generate ->
                if (isValidAmount(state.amount.text)) generate(state.amount.text)
                else uiState.value = state.copy(amount = state.amount.copy(isError = true))
            // Drops only the head; on an empty queue drop(1) gives an empty list, so nothing
            // fails.
            QRInputEvent.DismissDialog -> uiState.value = state.copy(errorQueue = DialogQueue(state.errorQueue.queue.drop(1).toMutableList()))
        }
    }

    /**
     * Each emission reads uiState afresh instead of a captured snapshot, so changes made while the
     * request runs are kept. The code is URI-encoded because it is passed as a navigation
     * argument, and a missing value becomes empty text.
     */
    private fun generate(amount: String) {
        generateQRCode(amount).onEach { resource ->
            when (resource) {
                is Resource.Success -> navigator.navigate(Screen.Common.QRCodeGenerate, listOf(Uri.encode(resource.data?.qrCodeValue.orEmpty())))
                is Resource.Failed -> uiState.value = uiState.value.copy(progressBarState = resource.progressBarState)
                is Resource.DialogFailure -> uiErrorHandler.handleResponse(resource) { component ->
                    uiState.value = uiState.value.copy(errorQueue = DialogQueue((uiState.value.errorQueue.queue + component).toMutableList()))
                }
            }
        }.launchIn(viewModelScope)
    }
}
