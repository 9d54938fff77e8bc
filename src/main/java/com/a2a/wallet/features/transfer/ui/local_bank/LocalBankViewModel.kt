/*
 * Drives a local-bank transfer screen by loading the bank list into a Compose state holder on
 * creation and then handling screen events through one dispatcher. Errors from any source come
 * back through that dispatcher. Queued dialogs are appended to the state's error queue, and
 * dismissals pop from it. A submit first validates the amount, account number and beneficiary
 * name. Only when all three pass does it start fee calculation and authentication, whose callback
 * then starts the transfer with the values held in state at that moment.
 */
package com.a2a.wallet.features.transfer.ui.local_bank

import android.app.Application
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import bank.transfer.state.LocalBankState
import bank.transfer.state.copy
import bank.transfer.state.TransferEvent
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.data_source.common.Constants
import com.a2a.wallet.features.transfer.ui.home.authenticateAndCalculateFees
import com.a2a.wallet.features.transfer.ui.home.transferLocalBank
import com.a2a.wallet.interactors.use_case.settings.use_case.BanksUseCase
import com.a2a.wallet.interactors.use_case.transfer.use_case.FeeUseCase
import com.a2a.wallet.interactors.use_case.transfer.use_case.TransferUseCase
import core.DialogQueue
import core.Resource
import core.UiComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.navigation.NavigationViewModel

class LocalBankViewModel constructor(
    private val navigator: Navigator,
    private val localBanksUseCase: BanksUseCase,
    private val transferUseCase: TransferUseCase,
    private val transferFeeUseCase: FeeUseCase,
    private val uiErrorHandler: NavigationViewModel,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Every change replaces the whole state value through copy, so each assignment is what Compose
     * observers react to.
     */
    val uiState: MutableState<LocalBankState> = mutableStateOf(LocalBankState())

    init {
        viewModelScope.launch {
            // Collects the bank list flow for the life of the ViewModel. Plain failures only
            // update the progress bar, while dialog failures go through onEvent so they join the
            // error queue.
            localBanksUseCase.execute().onEach { dataState ->
                when (dataState) {
                    is Resource.Failed -> {
                        uiState.value = uiState.value.copy(progressBarState = dataState.progressBarState)
                    }
                    is Resource.DialogFailure -> {
                        onEvent(TransferEvent.Error(dataState.uiComponent))
                    }
                    is Resource.Success -> {
                        // A Success carrying null data throws here.
                        uiState.value = uiState.value.copy(banks = dataState.data!!)
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Single entry point for screen events, also called internally for errors raised while loading
     * banks, calculating fees or transferring.
     */
    fun onEvent(event: TransferEvent) {
        when (event) {
            is TransferEvent.Error -> {
                when (val uiComponent = event.uiComponent) {
                    is UiComponent.ErrorMessage -> {
                        Log.d("ContentValues", "onTriggerEvent: ${uiComponent.message}")
                    }
                    is UiComponent.QueuedDialog -> {
                        // The queue object is mutated in place, so an empty queue is assigned
                        // first to make the state differ from its previous value; re-assigning the
                        // same queue is then seen as a change.
                        val dialogQueue = uiState.value.errorQueue
                        dialogQueue.queue.add(element = uiComponent)
                        uiState.value = uiState.value.copy(errorQueue = DialogQueue(ArrayList()))
                        uiState.value = uiState.value.copy(errorQueue = dialogQueue)
                    }
                }
            }
            is TransferEvent.Navigate -> {
                navigator.showDialog(event.screen)
            }
            TransferEvent.Dismiss.INSTANCE -> {
                try {
                    val dialogQueue = uiState.value.errorQueue
                    // If remove throws, for example when nothing is queued, the catch below leaves
                    // the state untouched.
                    dialogQueue.remove()
                    // Same two-step assignment as for queued dialogs, for the same reason.
                    uiState.value = uiState.value.copy(errorQueue = DialogQueue(ArrayList()))
                    uiState.value = uiState.value.copy(errorQueue = dialogQueue)
                } catch (e: Exception) {
                    Log.d("ContentValues", "Nothing to remove from DialogQueue")
                }
            }
            // Idle acts as the submit action: every field is re-validated and its error flag
            // stored before deciding whether to go on.
            TransferEvent.Idle.INSTANCE -> {
                var amount = uiState.value.amount
                // Blank text, or any text that is not a number, is an error.
                amount = amount.copy(isError = amount.text.toDoubleOrNull() == null)
                var accountNumber = uiState.value.accountNumber
                // Account number must be 6 to 16 characters long
                accountNumber = accountNumber.copy(isError = accountNumber.text.length !in 6..16)
                var beneficiaryName = uiState.value.beneficiaryName
                beneficiaryName = beneficiaryName.copy(isError = (beneficiaryName.text.isBlank()))
                uiState.value = uiState.value.copy(amount = amount, accountNumber = accountNumber, beneficiaryName = beneficiaryName)
                if(!uiState.value.amount.isError && !uiState.value.accountNumber.isError && !uiState.value.beneficiaryName.isError) {
                    viewModelScope.launch {
                        authenticateAndCalculateFees(
                            uiErrorHandler =  uiErrorHandler,
                            transferUseCase = transferUseCase,
                            accountNumber = uiState.value.accountNumber.text,
                            service = Constants.TransferServices.toLocalBank(),
                            amount = uiState.value.amount.text.toDouble(),
                            navigator = navigator,
                            doTransfer = { servId, auth ->
                                viewModelScope.launch {
                                    // Fields are read from state when the callback runs, not when
                                    // validation ran. With no bank selected, an empty string is
                                    // sent as the bank value.
                                    transferLocalBank(
                                        servId, auth, navigator, uiState.value.accountNumber.text,
                                        uiState.value.amount.text, uiState.value.beneficiaryName.text,
                                        uiState.value.selectedBank?.eValue ?: "", transferFeeUseCase,
                                        false, note = uiState.value.note.text
                                    ).launchIn(viewModelScope)
                                }
                            },
                            setProgress = { progress -> uiState.value = uiState.value.copy(progressBarState = progress) },
                            setError = { error -> onEvent(TransferEvent.Error(error)) },
                            context = getApplication<Application>()
                        ).launchIn(viewModelScope)
                    }
                }
            }
            is TransferEvent.BankSelected -> {
                // The selection is only stored; submit does not check it.
                uiState.value = uiState.value.copy(selectedBank = event.bank)
            }
        }
    }
}
