/*
 * Holds the Compose form state for a transfer to BEA and turns UI events into state updates,
 * dialogs and network work. Text-change events rewrite one field at a time, and error events push
 * dialogs onto a queue kept in the state. An Initialize event first validates all three inputs. It
 * then runs two stages: fetchFeesWithCallbacks reports a serviceId and transAuth through onResult,
 * which starts fetchFees. Progress and error callbacks from the first stage write back into the
 * same state, so a failure there comes back as an Error event and shows up as a queued dialog.
 */
package com.a2a.wallet.features.transfer.ui.bea

import android.app.Application
import android.content.ContentValues.TAG
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.transfer.bea.TransferToBeaEvent
import app.transfer.bea.TransferToBeaState
import app.transfer.bea.copy
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.data_source.common.Constants
import com.a2a.wallet.features.transfer.ui.home.fetchFees
import com.a2a.wallet.features.transfer.ui.home.fetchFeesWithCallbacks
import com.a2a.wallet.interactors.use_case.transfer.use_case.FeeUseCase
import com.a2a.wallet.interactors.use_case.transfer.use_case.TransferUseCase
import core.DialogQueue
import core.UiComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import ui.navigation.NavigationViewModel
import validation.isValidText

/**
 * uiErrorHandler is passed only to fetchFeesWithCallbacks, together with the navigator and the
 * application context.
 */
class TransferToBeaViewModel(
    private val navigator: Navigator,
    private val uiErrorHandler: NavigationViewModel,
   private val transferUseCase: TransferUseCase,
    private val feeUseCase: FeeUseCase,
    application: Application

) : AndroidViewModel(application) {
    /**
     * Every update replaces the whole value with a copy, so observers recompose on each
     * assignment.
     */
    val state: MutableState<TransferToBeaState> = mutableStateOf(TransferToBeaState())

    /**
     * Handles each event on the calling thread; only Initialize starts coroutines.
     */
    fun onTriggerEvent(event: TransferToBeaEvent) {
        if (event is TransferToBeaEvent.Error) {
            when (val errorComponent = event.uiComponent) {
                is UiComponent.ErrorMessage -> {
                    // Plain error messages are only logged, never shown to the user.
                    Log.d(TAG, "onTriggerEvent: ${errorComponent.message}")
                }

                is UiComponent.QueuedDialog -> {
                    // The queue instance is changed in place and is shared with the current state
                    // value, so assigning it back alone may not count as a change.
                    val queue = state.value.errorQueue
                    queue.queue.add(errorComponent)
                    // Swap in an empty queue first so the state change is observed
                    state.value = state.value.copy(errorQueue = DialogQueue(ArrayList()))
                    state.value = state.value.copy(errorQueue = queue)
                }
            }
        } else if (event is TransferToBeaEvent.AccountNumberValueChange) {
            // Only the text is replaced; the field's isError flag stays as it is until the next
            // validation.
            state.value = state.value.copy(accountNumber = state.value.accountNumber.copy(text = event.value))
        } else if (event is TransferToBeaEvent.AmountValueChange) {
            state.value = state.value.copy(amount = state.value.amount.copy(text = event.value))
        } else if (event is TransferToBeaEvent.BeneficiaryNameValueChange) {
            state.value = state.value.copy(beneficiaryName = state.value.beneficiaryName.copy(text = event.value))
        } else if (event is TransferToBeaEvent.Navigate) {
            // Navigate events are shown through navigator.showDialog.
            navigator.showDialog(event.screen)
        } else if (event is TransferToBeaEvent.Submit) {
            // Submit drops the front dialog from the queue, then reassigns the queue the same way
            // as when a dialog is added.
            try {
                val queue = state.value.errorQueue
                queue.remove()
                state.value = state.value.copy(errorQueue = DialogQueue(ArrayList()))
                state.value = state.value.copy(errorQueue = queue)
            } catch (e: Exception) {
                // Any exception from remove is logged, and the state keeps its current queue.
                Log.d(TAG, "Nothing to remove from DialogQueue")
            }
        } else if (event is TransferToBeaEvent.Initialize) {
            // If validation fails nothing is launched; the isError flags written by validateInputs
            // are the only feedback.
            if (validateInputs()) {
                viewModelScope.launch {

                    fetchFeesWithCallbacks(
                        uiErrorHandler,
                        transferUseCase,
                        state.value.accountNumber.text,
                        Constants.TransferServices.toBea(),
                        transferAmount = state.value.amount.text.toDouble(),
                        navigator = navigator,
                        beneficiaryName = state.value.beneficiaryName.text,
                        onResult = { serviceId, transAuth ->
                            viewModelScope.launch {
                                // Runs only after the first stage reports success, and reads the
                                // field texts again at that moment. Here the amount goes as text,
                                // while the first stage got it as a Double.
                                fetchFees(
                                    serviceId, transAuth, navigator,
                                    state.value.accountNumber.text,
                                    state.value.amount.text, state.value.beneficiaryName.text,
                                    feeUseCase = feeUseCase,
                                    isScheduled = false
                                ).launchIn(viewModelScope)
                            }
                        },
                        onProgressBarStateChange = { progressState ->
                            state.value =
                                state.value.copy(progressBarState = progressState)
                        },
                        onUiComponent = { uiComponent ->
                            onTriggerEvent(TransferToBeaEvent.Error(uiComponent))
                        }, application = getApplication()
                    ).launchIn(viewModelScope)


                }
            }
        }

    }

    private fun validateInputs(): Boolean {
        val validAmount = state.value.amount.text.toDoubleOrNull() != null
        val validAcctNo = isValidText(state.value.accountNumber.text)
        val validBenName = isValidText(state.value.beneficiaryName.text)

        state.value = state.value.copy(
            amount = state.value.amount.copy(
                isError = !validAmount
            ),
            accountNumber = state.value.accountNumber.copy(
                isError = !validAcctNo
            ),
            beneficiaryName = state.value.beneficiaryName.copy(
                isError = !validBenName
            )
        )

        return state.value.amount.isValid && state.value.accountNumber.isValid && state.value.beneficiaryName.isValid

    }
}
