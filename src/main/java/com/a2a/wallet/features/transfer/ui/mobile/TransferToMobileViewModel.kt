/*
 * Holds the Compose state for a transfer-to-mobile screen and applies each UI event to it through
 * onTriggerEvent. Text edits and contact picks write the recipient and amount fields, and dialog
 * events add to or remove from a dialog queue kept in that state. A Transfer event validates both
 * fields and only then starts transferFlow, whose callbacks write progress and UI components back
 * into uiState and, at its auth step, start transferFlowWithAuth. Every change replaces
 * uiState.value with a copy, so observers of the MutableState see each update.
 */
package com.a2a.wallet.features.transfer.ui.mobile

import android.app.Application
import android.content.ContentValues.TAG
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.features.transfer.ui.home.transferFlow
import com.a2a.wallet.features.transfer.ui.home.transferFlowWithAuth
import com.a2a.wallet.interactors.use_case.transfer.use_case.FeeUseCase
import com.a2a.wallet.interactors.use_case.transfer.use_case.TransferUseCase
import contact.UriCollector
import ui.navigation.NavigationViewModel
import transfermobile.TransferToMobileEvent
import transfermobile.TransferToMobileState
import core.DialogQueue
import core.UiComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class TransferToMobileViewModel(
    private val navigator: Navigator,
    application: Application,
    private val transferUseCase: TransferUseCase,
    private val feeUseCase: FeeUseCase,
    private val userPersist: UserPersist,
    private val uiErrorHandler: NavigationViewModel
) :
    AndroidViewModel(application) {

    /**
     * Single source of screen state; it is never mutated field by field, only replaced with copy
     * so Compose notices the new value.
     */
    val uiState: MutableState<TransferToMobileState> = mutableStateOf(TransferToMobileState())

    fun onTriggerEvent(event: TransferToMobileEvent) {
        when (event) {
            is TransferToMobileEvent.UiComponentReceived -> {
                when (val uiComponent = event.component) {
                    is UiComponent.ErrorMessage -> {
                        // Error messages are only written to the log; they never reach the dialog
                        // queue or the screen.
                        Log.d(TAG, "onTriggerEvent: ${uiComponent.message}")
                    }
                    is UiComponent.QueuedDialog -> {
                        // The current queue object is changed in place, so the add happens before
                        // any reassignment and the object shared with the state already holds the
                        // new dialog.
                        val queue = uiState.value.dialogQueue
                        queue.queue.add(uiComponent)

                        // Set an empty queue first so the state change is observed
                        uiState.value = uiState.value.copy(dialogQueue = DialogQueue(mutableListOf()))

                        // Restores the same queue instance, now one element longer, after the
                        // empty placeholder.
                        uiState.value = uiState.value.copy(dialogQueue = queue)
                    }
                }
            }
            is TransferToMobileEvent.RecipientChanged -> {
                // Only the text changes. isError stays as it was until the next Transfer event.
                uiState.value =
                    uiState.value.copy(recipient = uiState.value.recipient.copy(text = event.text))
            }
            is TransferToMobileEvent.AmountChanged -> {
                // The amount is kept as raw text here; it is parsed only when a Transfer event
                // arrives.
                uiState.value = uiState.value.copy(
                    amount = uiState.value.amount.copy(
                        text = event.text
                    )
                )
            }

            is TransferToMobileEvent.NavigateRequested -> {
                // Dialog requests bypass uiState and go straight to the navigator.
                navigator.showDialog(event.request)
            }
            TransferToMobileEvent.DismissDialog -> {
                try {
                    val queue = uiState.value.dialogQueue
                    // If remove throws, as the log line in the catch expects when the queue is
                    // empty, both reassignments below are skipped and the state stays as it was.
                    queue.remove()

                    // Same empty-then-restore swap as for a queued dialog, so the removal is
                    // observed even though the queue object is reused.
                    uiState.value = uiState.value.copy(
                        dialogQueue = DialogQueue(
                            mutableListOf()
                        )
                    )

                    uiState.value = uiState.value.copy(
                        dialogQueue = queue
                    )
                } catch (e: Exception) {
                    Log.d(TAG, "Nothing to remove from DialogQueue")
                }
            }
            TransferToMobileEvent.Transfer -> {
                uiState.value = uiState.value.copy(
                    recipient = uiState.value.recipient.copy(
                        isError = uiState.value.recipient.text.isBlank()
                    ),
                    amount = uiState.value.amount.copy(
                        isError = uiState.value.amount.text.toDoubleOrNull() == null
                    )
                )

                // The network flow starts only when the recipient is not blank and the amount is a
                // number.
                if (!uiState.value.amount.isError && !uiState.value.recipient.isError) {
                    viewModelScope.launch {
                        transferFlow(
                            uiErrorHandler = uiErrorHandler,
                            transferUseCase = transferUseCase,
                            recipient = uiState.value.recipient.text,
                            senderWallet = if (userPersist.getIsMerchant()) "M2PSenderWallet" else "P2P(MT)SenderWallet",
                            amount = uiState.value.amount.text.toDouble(),
                            navigator = navigator,
                            onProceedToAuth = { servId, auth ->
                                viewModelScope.launch {
                                    // Runs when transferFlow reaches its auth step and reads
                                    // uiState at that moment, so edits made since the first launch
                                    // are used. The amount goes as text and the transfer is never
                                    // scheduled.
                                    transferFlowWithAuth(
                                        servId = servId,
                                        authKey = auth,
                                        recipient = uiState.value.recipient.text,
                                        amount = uiState.value.amount.text,
                                        navigator = navigator,
                                        feeUseCase = feeUseCase,
                                        scheduleTransaction = false,
                                        isMobileTransfer = true,
                                    ).launchIn(viewModelScope)
                                }
                            },
                            setProgressBar = { progressBarState ->
                                uiState.value =
                                    uiState.value.copy(progressBar = progressBarState)
                            },
                            uiComponentReceived = { component ->
                                onTriggerEvent(TransferToMobileEvent.UiComponentReceived(component))
                            },
                            application = getApplication()
                        ).launchIn(viewModelScope)
                    }
                }
            }

            is TransferToMobileEvent.MobileUriCollected -> {
                // The picked contact's number replaces the recipient text; the first callback
                // value is ignored and isError is left unchanged.
                UriCollector.collect(getApplication(), event.uri) { _, number ->
                    uiState.value =
                        uiState.value.copy(recipient = uiState.value.recipient.copy(text = number))
                }
            }
        }
    }
}
