/*
 * Holds the request-payment form state and updates it in response to UI events. Typing in the
 * mobile or amount field replaces that field's text and clears its error. A Clear event validates
 * both fields and, only if both pass, starts the request-payment flow in viewModelScope. Each
 * result of that flow either navigates, sets the resend flag, updates the progress bar, or is
 * passed back into onTriggerEvent as a PaymentError. PaymentError adds dialogs to the state's
 * error queue, and Submit removes the head dialog from that queue.
 */
package com.a2a.wallet.features.transfer.ui.request_payment.input

import android.content.ContentValues.TAG
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.interactors.use_case.transfer.use_case.StartRequestPayment
import core.DialogQueue
import core.Resource
import core.UiComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.navigation.NavigationViewModel
import app.ui.payment.PaymentInputEvent
import app.ui.payment.RequestPaymentInputState
import app.ui.payment.copy
import validation.isValidAmount
import validation.isValidMobile
import java.util.ArrayList

public class RequestPaymentInputViewModel(
    private val navigator: Navigator,
    private val startRequestPayment: StartRequestPayment,
    private val uiErrorHandler: NavigationViewModel,
) : ViewModel() {

    /**
     * Compose reads this state. Handlers replace it with modified copies, except the error queue,
     * which is changed in place and then written back.
     */
    val uiState = mutableStateOf(RequestPaymentInputState())

    public fun onTriggerEvent(event: PaymentInputEvent) {
        when (event) {
            is PaymentInputEvent.MobileNumberChanged -> {
                // Editing a field clears its error so an old message goes away while the user
                // types; the field is checked again only on Clear.
                uiState.value = uiState.value.copy(
                    mobile = uiState.value.mobile.copy(
                        text = event.value,
                        isError = false,
                    )
                )
            }
            is PaymentInputEvent.AmountChanged -> {
                uiState.value = uiState.value.copy(
                    amount = uiState.value.amount.copy(
                        text = event.value,
                        isError = false,
                    )
                )
            }
            is PaymentInputEvent.Clear -> {
                // errorRes is set even when the field is valid but matters only when isError is
                // true: empty text picks cant_be_empty, and any other text picks the format
                // message.
                uiState.value = uiState.value.copy(
                    mobile = uiState.value.mobile.copy(
                        isError = !isValidMobile(uiState.value.mobile.text),
                        errorRes =
                        if (uiState.value.mobile.text.isEmpty()) R.string.cant_be_empty
                        else R.string.mobile_number_not_valid
                    ),
                    amount = uiState.value.amount.copy(
                        isError = !isValidAmount(uiState.value.amount.text),
                        errorRes =
                        if (uiState.value.amount.text.isEmpty()) R.string.cant_be_empty
                        else R.string.amount_not_valid
                    )
                )

                // This reads the state just written above, so the request starts only when both
                // fields passed validation.
                if(!uiState.value.mobile.isError &&
                    !uiState.value.amount.isError
                ){
                    viewModelScope.launch {
                        // Each emitted Resource is handled as it arrives, and launchIn(this) ties
                        // collection to the launched coroutine, so it ends when viewModelScope is
                        // cancelled.
                        startRequestPayment.execute(
                            amount = uiState.value.amount.text,
                            receiverMobile = uiState.value.mobile.text,
                        ).onEach { dataState ->
                            when(dataState) {
                                is Resource.Success -> {
                                    if(dataState.navigateHome) navigator.navigateHome()
                                    // showResend is set after any success, whether or not
                                    // navigation home happened.
                                    uiState.value = uiState.value.copy(showResend = true)
                                }
                                is Resource.Failed -> {
                                    uiState.value = uiState.value.copy(
                                        progressBarState = dataState.progressBarState
                                    )
                                }
                                is Resource.DialogFailure -> {
                                    // The UiComponent from handleResponse comes back through
                                    // onTriggerEvent, so all dialog queuing happens in the
                                    // PaymentError branch.
                                    uiErrorHandler.handleResponse(dataState) { uiComponent ->
                                        onTriggerEvent(PaymentInputEvent.PaymentError(uiComponent))
                                    }
                                }
                            }
                        }.launchIn(this)
                    }
                }

            }

            is PaymentInputEvent.Submit -> {
                try {
                    val queue = uiState.value.errorQueue
                    queue.remove() // can throw exception if empty
                    // The empty queue written first makes the two writes differ, so observers see
                    // a change even though the same queue object is written back.
                    uiState.value = uiState.value.copy(errorQueue = DialogQueue(queue = ArrayList())) // force recompose
                    uiState.value = uiState.value.copy(errorQueue = queue)
                } catch (e: Exception) {
                    Log.d(TAG, "Nothing to remove from DialogQueue")
                }
            }

            is PaymentInputEvent.PaymentError -> {
                val uiComponent = event.uiComponent
                // ErrorMessage components are only logged and never reach the dialog queue.
                if (uiComponent is UiComponent.ErrorMessage) {
                    Log.d(TAG, "onTriggerEvent: ${uiComponent.message}")
                } else if (uiComponent is UiComponent.QueuedDialog) {
                    val queue = uiState.value.errorQueue
                    queue.queue.add(uiComponent)
                    uiState.value = uiState.value.copy(errorQueue = DialogQueue(queue = ArrayList())) // force recompose
                    uiState.value = uiState.value.copy(errorQueue = queue)
                }
            }
        }
    }
}
