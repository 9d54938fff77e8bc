/*
 * Holds the form state of a transfer to a business merchant and turns user events into state
 * changes and transfer calls. Edits to merchant, reason and amount replace the matching field in
 * state and clear its error flag. Submitting first checks merchant and amount, then runs
 * initiateTransfer, and runs executeTransfer only from that call's success callback. Progress
 * updates write into state, and dialogs raised during the transfer come back through onEvent as
 * DialogTriggered and are queued in state for the UI to show and later clear.
 */
package com.a2a.wallet.features.transfer.ui.businessEntity

import android.app.Application
import android.content.ContentValues.TAG
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.data_source.common.Constants
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.features.transfer.ui.home.executeTransfer
import com.a2a.wallet.features.transfer.ui.home.initiateTransfer
import com.a2a.wallet.interactors.use_case.transfer.use_case.FeeUseCase
import com.a2a.wallet.interactors.use_case.transfer.use_case.TransferUseCase
import core.DialogQueue
import core.UiComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import o3.BusinessEntityEvent
import o3.ViewState
import validation.isValidAmount

class BusinessEntityViewModel(
    private val navigator: Navigator,
    private val transferUseCase: TransferUseCase,
    private val feeUseCase: FeeUseCase,
    private val userPersist: UserPersist,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Each change assigns a new ViewState copy so Compose sees it; fields inside are never mutated
     * alone, apart from the dialog queue list.
     */
    val state: MutableState<ViewState> = mutableStateOf(ViewState())

    /**
     * Single entry point for the UI and for callbacks from the transfer helpers, which re-enter it
     * with DialogTriggered events.
     */
    fun onEvent(event: BusinessEntityEvent) {
        when (event) {
            is BusinessEntityEvent.MerchantChanged -> {
                // Typing in a field clears its error at once, so an error from a failed submit
                // stays only until the user edits that field.
                state.value = state.value.copy(
                    merchant = state.value.merchant.copy(
                        text = event.text,
                        isError = false
                    )
                )
            }

            is BusinessEntityEvent.ReasonChanged->{
                state.value = state.value.copy(
                    reason = state.value.reason.copy(
                        text = event.text,
                        isError = false
                    )

                )
            }

            is BusinessEntityEvent.AmountChanged -> {
                state.value = state.value.copy(
                    amount = state.value.amount.copy(
                        text = event.text,
                        isError = false
                    )
                )
            }

            is BusinessEntityEvent.SubmitTransfer -> {

                // Merchant is an error only when empty; amount is an error when isValidAmount
                // rejects it. The amount message is picked from the text alone, set even when
                // valid: "" gives cant_be_empty, while any other text such as "12a" gives
                // amount_not_valid.
                state.value = state.value.copy(
                    merchant = state.value.merchant.copy(
                        isError = state.value.merchant.text.isEmpty()),
                    amount = state.value.amount.copy(
                        isError = !isValidAmount(state.value.amount.text),
                        errorRes = if(state.value.amount.text.isEmpty()) R.string.cant_be_empty else R.string.amount_not_valid
                    )
                )
                // Only the merchant and amount flags gate the request; the reason text is passed
                // on as entered.
                if(!state.value.merchant.isError && !state.value.amount.isError){
                    viewModelScope.launch {
                        initiateTransfer(
                            transferUseCase = transferUseCase,
                            accountId = state.value.merchant.text,
                            transferServices = Constants.TransferServices.toBusiness(),
                            amount = state.value.amount.text.toDouble(),
                            navigator = navigator,
                            onSuccess = { servId, auth ->
                                viewModelScope.launch {
                                    // The execute step runs only from initiateTransfer's success
                                    // callback, with the service id and credentials it returns.
                                    // Merchant, amount and reason are read from state when the
                                    // callback fires, not when submit was pressed.
                                    executeTransfer(
                                        transferCode = servId,
                                        authCredentials = auth,
                                        navigator = navigator,
                                        accountId = state.value.merchant.text,
                                        amount = state.value.amount.text,
                                        feeUseCase = feeUseCase,
                                        enterParty = state.value.reason.text,
                                    ).launchIn(viewModelScope)
                                }

                            },
                            updateProgressBarState = { progress ->
                                state.value = state.value.copy(
                                    progressBarState = progress
                                )
                            },
                            onTriggerEvent = { dialog ->
                                onEvent(BusinessEntityEvent.DialogTriggered(dialog))
                            },
                            context = getApplication<Application>(),
                        ).launchIn(viewModelScope)
                    }
                }
            }
            is BusinessEntityEvent.NavigationRequested -> {
                // Passes the event's dialog straight to the navigator without touching state or
                // the dialog queue.
                navigator.showDialog(event.dialog)
            }

            is BusinessEntityEvent.ClearDialogQueue -> {
                // Drops the head of the shared queue; if removal throws, state is left as it was
                // and only a debug line is logged.
                try {
                    val queue = state.value.dialogQueue
                    queue.remove()
                    // Set an empty queue first so that putting the same instance back is seen as a change
                    state.value = state.value.copy(dialogQueue = DialogQueue(mutableListOf()))
                    state.value = state.value.copy(dialogQueue = queue)
                } catch (e: Exception) {
                    // the content has already been removed so there's nothing to do
                    Log.d(TAG, "Nothing to remove from DialogQueue")
                }
            }

            is BusinessEntityEvent.DialogTriggered -> {
                // Dialog responses come here from initiateTransfer's onTriggerEvent; error
                // messages are only logged and never reach the UI, while queued dialogs are shown
                // through state.
                when (val response = event.response) {
                    is UiComponent.ErrorMessage -> {
                        Log.d(TAG, "onTriggerEvent: ${response.message}")
                    }

                    is UiComponent.QueuedDialog -> {
                        // Add to the DialogQueue
                        val queue = state.value.dialogQueue
                        // The new dialog is appended to the existing queue instance, so it waits
                        // behind any dialog already there.
                        queue.queue.add(response)
                        // Same empty-queue swap as in ClearDialogQueue, so adding to the same
                        // queue object still counts as a state change.
                        state.value = state.value.copy(dialogQueue = DialogQueue(mutableListOf()))
                        state.value = state.value.copy(dialogQueue = queue)
                    }

                }
            }
        }
    }

}
