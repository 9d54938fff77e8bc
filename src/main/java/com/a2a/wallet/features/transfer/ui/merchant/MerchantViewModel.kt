/*
 * Drives the merchant payment form. Editing a field clears that field's error flag. A scan opens
 * the scanner, and the next non-blank code delivered afterwards is validated. The transfer button
 * checks both fields, then runs step one and, from its callback, step two. The mutable fields
 * scanned and service carry state between these paths, and dialogs collect in the state's queue
 * until they are dismissed.
 */
package com.a2a.wallet.features.transfer.ui.merchant

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.components.utils.qr.QRDeliveryMan
import com.a2a.wallet.data_source.common.Constants
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.features.transfer.ui.home.executeTransfer
import com.a2a.wallet.features.transfer.ui.home.initiateTransfer
import com.a2a.wallet.interactors.use_case.transfer.use_case.FeeUseCase
import com.a2a.wallet.interactors.use_case.transfer.use_case.TransferUseCase
import com.a2a.wallet.interactors.use_case.transfer.use_case.ValidateQR
import core.DialogQueue
import core.Resource
import core.UiComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import transfer.MerchantEvent
import transfer.MerchantState
import ui.navigation.NavigationViewModel
import validation.isValidAmount

/**
 * Pays a merchant: its id is typed or read from the QR code it shows (the code names the merchant
 * and the amount), then the two transfer steps run under the merchant service.
 */
class MerchantViewModel(
    private val navigator: Navigator,
    private val qrDeliveryMan: QRDeliveryMan,
    private val transferUseCase: TransferUseCase,
    private val validateQR: ValidateQR,
    private val feeUseCase: FeeUseCase,
    @Suppress("unused") private val userPersist: UserPersist,
    private val uiErrorHandler: NavigationViewModel,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * Replaced as a whole on every change, so Compose sees each new copy.
     */
    val uiState: MutableState<MerchantState> = mutableStateOf(MerchantState())

    /** A code read by the scanner, when this screen opened it. */
    private var scanned = false

    /** The service the payment goes under: a scanned code's, or the typed merchant id's. */
    private var service = Constants.TransferServices.toMerchant

    init {
        // The delivery flow is watched for the whole life of the view model. The scanned flag
        // filters out codes this screen did not ask for, and validate clears it, so one scan leads
        // to at most one validation.
        qrDeliveryMan.flow.onEach { code -> if (scanned && code.isNotBlank()) validate(code) }.launchIn(viewModelScope)
    }

    fun onTriggerEvent(event: MerchantEvent) {
        when (event) {
            is MerchantEvent.MerchantChanged -> {
                // Typing a merchant by hand drops a scanned code's service, so the payment goes
                // back under the typed-merchant service.
                service = Constants.TransferServices.toMerchant
                uiState.value = uiState.value.copy(merchant = uiState.value.merchant.copy(text = event.text, isError = false))
            }
            is MerchantEvent.AmountChanged -> uiState.value = uiState.value.copy(amount = uiState.value.amount.copy(text = event.text, isError = false))
            is MerchantEvent.ReasonChanged -> uiState.value = uiState.value.copy(reason = uiState.value.reason.copy(text = event.text))
            MerchantEvent.ScanClicked -> {
                scanned = true
                navigator.navigate(Screen.Common.scanner)
            }
            is MerchantEvent.ComponentClicked -> showDialog(event.component)
            // Granted when the scan button asked for it: the scanner opens.
            is MerchantEvent.PermissionResult -> if (event.result.granted) onTriggerEvent(MerchantEvent.ScanClicked)
            MerchantEvent.DialogDismissed -> {
                // The queue object is changed in place. Assigning an empty queue first makes the
                // next assignment a new value, even though it sets the same object that was just
                // edited. Removal is skipped when the queue is already empty.
                val queue = uiState.value.queue
                if (!queue.isEmpty()) queue.remove()
                uiState.value = uiState.value.copy(queue = DialogQueue(ArrayList()))
                uiState.value = uiState.value.copy(queue = queue)
            }
            MerchantEvent.TransferClicked -> transfer()
        }
    }

    /** The code is read by the server: the merchant (a wallet) and the amount, where it names one, fill the fields. */
    private fun validate(code: String) {
        // Cleared before the request, so codes that arrive while it runs are ignored until the
        // user scans again.
        scanned = false
        validateQR.execute(code).onEach { resource ->
            when (resource) {
                is Resource.Success -> resource.data?.let { data ->
                    service = Constants.TransferServices.merchantScanQr
                    // The merchant field takes serviceProfilesId, or stays empty if it is absent.
                    // The amount field takes maxTransferAmount only when it parses above zero:
                    // "12.5" fills the field, while "0" or "abc" leaves it empty.
                    uiState.value = uiState.value.copy(
                        merchant = uiState.value.merchant.copy(text = data.serviceProfilesId ?: "", isError = false),
                        amount = uiState.value.amount.copy(text = data.maxTransferAmount?.takeIf { (it.toDoubleOrNull() ?: 0.0) > 0 } ?: "", isError = false),
                    )
                }
                is Resource.Failed -> uiState.value = uiState.value.copy(progressBarState = resource.progressBarState)
                is Resource.DialogFailure -> uiErrorHandler.handleResponse(resource) { showDialog(it) }
            }
        }.launchIn(viewModelScope)
    }

    private fun transfer() {
        val state = uiState.value
        // Both fields are flagged before anything else, so every error shows at once. The merchant
        // fails when it is blank or longer than 25 characters; the amount fails when isValidAmount
        // rejects it.
        uiState.value = state.copy(
            merchant = state.merchant.copy(isError = state.merchant.text.isBlank() || state.merchant.text.length > 25),
            amount = state.amount.copy(isError = !isValidAmount(state.amount.text)),
        )
        // Reads back the flags just written; any error stops here, before a request is made.
        if (uiState.value.merchant.isError || uiState.value.amount.isError) return
        viewModelScope.launch {
            // The amount becomes a Double only after isValidAmount accepted it. Step two starts
            // inside step one's success callback, using the pair passed in and the field values at
            // that moment.
            initiateTransfer(
                transferUseCase = transferUseCase,
                accountId = uiState.value.merchant.text,
                transferServices = service,
                amount = uiState.value.amount.text.toDouble(),
                navigator = navigator,
                onSuccess = { servId, auth ->
                    executeTransfer(
                        transferCode = servId,
                        authCredentials = auth,
                        navigator = navigator,
                        accountId = uiState.value.merchant.text,
                        amount = uiState.value.amount.text,
                        feeUseCase = feeUseCase,
                        enterParty = uiState.value.reason.text,
                    ).launchIn(viewModelScope)
                },
                updateProgressBarState = { uiState.value = uiState.value.copy(progressBarState = it) },
                onTriggerEvent = { showDialog(it) },
                context = getApplication(),
            ).launchIn(viewModelScope)
        }
    }

    private fun showDialog(component: UiComponent) {
        // Only queued dialogs are kept; any other component is dropped.
        if (component !is UiComponent.QueuedDialog) return
        val queue = uiState.value.queue
        queue.add(component)
        // The same empty-then-real assignment as on dismissal, so the grown queue counts as a
        // change.
        uiState.value = uiState.value.copy(queue = DialogQueue(ArrayList()))
        uiState.value = uiState.value.copy(queue = queue)
    }
}
