/*
 * Keeps the amount field, the progress bar and the dialog queue for the scan payment, and pays
 * when the amount is valid. Paying chains two flows: Transfer starts the transfer, and its
 * onBiometricAuth callback starts the fee use case with the service id and auth it provides. Both
 * run in viewModelScope and write progress and errors into the same uiState.
 */
package com.a2a.wallet.features.home.ui.scan_qr

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.data_source.common.Constants
import com.a2a.wallet.interactors.use_case.transfer.use_case.GetTransferFee
import com.a2a.wallet.interactors.use_case.transfer.use_case.Transfer
import core.DialogQueue
import core.ProgressBarState
import core.Resource
import core.TextFieldState
import core.UiComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import validation.isValidAmount

/**
 * The amount field carries its label and validation message ids, and isError decides whether the
 * message shows.
 */
data class ScanQrState(
    val amount: TextFieldState = TextFieldState(labelRes = R.string.amount, errorRes = R.string.amount_validation),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val errorQueue: DialogQueue = DialogQueue(ArrayList()),
)

sealed class ScanQrEvent {
    data class AmountChanged(val value: String) : ScanQrEvent()
    /**
     * isMerchant chooses the merchant or the customer scan service for the transfer.
     */
    data class Pay(val receiver: String, val receiverName: String, val isMerchant: Boolean) : ScanQrEvent()
    object DismissDialog : ScanQrEvent()
}

/** The amount for a scanned code that names none; paying runs the two transfer steps to the confirmation. */
class ScanQrViewModel(
    private val transferUseCase: Transfer,
    private val navigator: Navigator,
    private val feeUseCase: GetTransferFee,
) : ViewModel() {
    val uiState: MutableState<ScanQrState> = mutableStateOf(ScanQrState())

    fun onTriggerEvent(event: ScanQrEvent) {
        // The state is read once, and each branch builds a copy from this snapshot.
        val state = uiState.value
        // An invalid amount only sets the field's error, so no use case runs. Editing clears that
        // error, and a valid amount goes to pay as text.
        when (event) {
            is ScanQrEvent.AmountChanged -> uiState.value = state.copy(amount = state.amount.copy(text = event.value, isError = false))
            is ScanQrEvent.Pay ->
                if (isValidAmount(state.amount.text)) pay(event.receiver, event.receiverName, event.isMerchant, state.amount.text)
                else uiState.value = state.copy(amount = state.amount.copy(isError = true))
            // This drops the dialog at the head of the queue, and an empty queue stays empty.
            ScanQrEvent.DismissDialog -> uiState.value = state.copy(errorQueue = DialogQueue(state.errorQueue.queue.drop(1).toMutableList()))
        }
    }

    private fun pay(receiver: String, receiverName: String, isMerchant: Boolean, amount: String) {
        // The transfer step's progress and errors go through progress and show. In the fee step, a
        // DialogFailure with navigateHome leaves for home instead of queueing a dialog, and its
        // Success is ignored.
        transferUseCase.execute(
            accountNumber = receiver,
            description = "",
            bankCode = if (isMerchant) Constants.TransferServices.merchantScanQr else Constants.TransferServices.customerScanQr,
            amount = amount.toDouble(),
            navigator = navigator,
            onBiometricAuth = { servId, auth ->
                // After the success dialog: home, where the scan began.
                feeUseCase.execute(servId, auth, navigator, receiver, amount, receiverName.takeIf { it != receiver }.orEmpty(), done = navigator.home).onEach { resource ->
                    when (resource) {
                        is Resource.Failed -> progress(resource.progressBarState)
                        is Resource.DialogFailure -> if (resource.navigateHome) navigator.navigateHome() else show(resource.uiComponent)
                        is Resource.Success -> Unit
                    }
                }.launchIn(viewModelScope)
            },
            onProgressBar = ::progress,
            onError = ::show,
        ).launchIn(viewModelScope)
    }

    /**
     * Both payment steps share this progress setter, so the bar shows whichever step reported
     * last.
     */
    private fun progress(state: ProgressBarState) {
        uiState.value = uiState.value.copy(progressBarState = state)
    }

    /**
     * A new dialog goes to the end of the queue, behind any dialog still waiting.
     */
    private fun show(component: UiComponent) {
        uiState.value = uiState.value.copy(errorQueue = DialogQueue((uiState.value.errorQueue.queue + component).toMutableList()))
    }
}
