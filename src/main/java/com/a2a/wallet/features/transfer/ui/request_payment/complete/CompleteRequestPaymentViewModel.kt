/*
 * Runs the screen that completes a payment request. It holds the form in Compose state, checks the
 * mobile number and four-character PIN on submit, and calls CompleteRequestPayment only when both
 * pass. A success registers a confirm callback on the navigator, then opens the confirmation route
 * with the transfer data encoded into the path. Confirming there runs ConfirmRequestPayment and
 * reports back through navigator.onConfirmComplete. Failures either set an error message in state
 * or go to the navigation error handler, whose dialogs come back through onTriggerEvent into the
 * dialog queue.
 */
package com.a2a.wallet.features.transfer.ui.request_payment.complete

import android.content.ContentValues.TAG
import android.net.Uri
import android.util.Log
import android.util.Patterns
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.domain.ui.TransferData
import core.DetailRow
import core.DialogQueue
import core.NavigationRequest
import core.Resource
import core.UiComponent
import com.a2a.wallet.interactors.use_case.transfer.use_case.CompleteRequestPayment
import com.a2a.wallet.interactors.use_case.transfer.use_case.ConfirmRequestPayment
import ui.navigation.NavigationViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CompleteRequestPaymentViewModel(
    private val navigator: Navigator,
    private val completeRequestPayment: CompleteRequestPayment,
    private val uiErrorHandler: NavigationViewModel,
    private val confirmRequestPayment: ConfirmRequestPayment,
    ) : ViewModel() {

    /**
     * The screen's single state holder; each event replaces the value with a modified copy, so
     * Compose observers see a new value and recompose.
     */
    val state: MutableState<CompleteRequestPaymentState> = mutableStateOf(CompleteRequestPaymentState())

    fun onTriggerEvent(event: CompleteRequestPaymentEvent) {
        when (event) {
            is CompleteRequestPaymentEvent.MobileNumberChanged -> {
                // Typing clears the error flag, so an old validation message disappears as soon as
                // the user edits the field.
                state.value = state.value.copy(
                    mobileNumber = state.value.mobileNumber.copy(
                        text = event.value,
                        isError = false
                    )
                )
            }

            is CompleteRequestPaymentEvent.PinChanged -> {
                // Same rule as the mobile number: any edit to the PIN clears its error until the
                // next submit.
                state.value = state.value.copy(
                    pin = state.value.pin.copy(
                        text = event.value,
                        isError = false
                    )
                )
            }

            is CompleteRequestPaymentEvent.Submit -> {
                val mobileNumber = state.value.mobileNumber
                val pin = state.value.pin

                // Patterns.PHONE must match the whole input; a partial match does not count.
                val pattern = Patterns.PHONE
                val input = mobileNumber.text

                // errorRes is picked even when the field is valid and only matters when isError is
                // true. For the PIN, "12" gives accept_4_digits, "12345" gives not_valid, and
                // "1234" is accepted whatever its characters.
                state.value = state.value.copy(
                    mobileNumber = mobileNumber.copy(
                        isError = !(pattern.matcher(input)
                            .matches() && input.isNotBlank()),
                        errorRes = if (input.isEmpty()) R.string.cant_be_empty else R.string.mobile_number_not_valid
                    ),
                    pin = pin.copy(
                        isError = pin.text.length != 4,
                        errorRes = if (pin.text.length < 4) R.string.accept_4_digits else R.string.not_valid
                    ),
                )

                // Reads the state just written, so the request is sent only if both fields passed
                // validation in this same submit.
                if (!state.value.mobileNumber.isError && !state.value.pin.isError) {
                    sendRequestPayment()
                }
            }

            is CompleteRequestPaymentEvent.DismissDialog -> {
                // Any exception from removing the head of the queue is caught and logged, and the
                // state is then left as it was.
                try {
                    val queue = state.value.dialogQueue
                    queue.remove()
                    // Swap in an empty queue first so the state change is observed
                    state.value = state.value.copy(dialogQueue = DialogQueue(ArrayList()))
                    state.value = state.value.copy(dialogQueue = queue)
                } catch (e: Exception) {
                    Log.d(TAG, "Nothing to remove from DialogQueue")
                }
            }

            is CompleteRequestPaymentEvent.TriggerEvent -> {
                when (val uiComponent = event.component) {
                    is UiComponent.ErrorMessage -> {
                        // Plain error messages are only logged here and never reach the screen's
                        // state.
                        Log.d(TAG, "onTriggerEvent: ${uiComponent.message}")
                    }
                    is UiComponent.QueuedDialog -> {
                        val queue = state.value.dialogQueue
                        queue.queue.add(uiComponent)
                        // The queue is changed in place, so the same empty-then-restore swap as in
                        // DismissDialog is needed for observers to notice the new dialog.
                        state.value = state.value.copy(dialogQueue = DialogQueue(ArrayList()))
                        state.value = state.value.copy(dialogQueue = queue)
                    }
                }
            }
        }
    }

    private fun sendRequestPayment() {
        // The flow is collected inside viewModelScope, so collection stops when the ViewModel is
        // cleared; mobile and PIN are read when the request starts.
        viewModelScope.launch {
            completeRequestPayment.execute(
                mobile = state.value.mobileNumber.text,
                pin = state.value.pin.text
            ).onEach { dataState ->
                when (dataState) {
                    is Resource.Success -> {
                        // Navigating home does not end this branch; if data is also present, the
                        // code still goes on to the confirmation route.
                        if (dataState.navigateHome) {
                            navigator.navigateHome()
                        }
                        val data = dataState.data
                        val navRoute = Screen.Transfer.RequestPayment.Complete.route

                        // With no data, a success neither sets up confirmation nor navigates
                        // anywhere further.
                        if (data != null) {
                            val rows = listOf(
                                DetailRow(
                                    R.string.date,
                                    SimpleDateFormat("yyy-MM-dd", Locale("en")).format(Date())
                                ),
                                DetailRow(R.string.mobile_number, data.receiver),
                                DetailRow(R.string.referance_number, data.reason),
                                DetailRow(R.string.amount, data.amount, isAmount = true),
                                DetailRow(R.string.fees, data.fees, isAmount = true),
                                DetailRow(R.string.total_amount, data.total, isAmount = true, valueColor = 0xFF37C47B),
                            )
                            // Replaces any earlier onConfirm on the shared navigator and captures
                            // this data. The second callback argument is ignored. Each confirm
                            // result is passed on with a request that targets this screen's route
                            // and carries true as its data.
                            navigator.onConfirm = { auth, _ ->
                                viewModelScope.launch {
                                    confirmRequestPayment.execute(data, auth)
                                        .onEach { complete ->
                                            navigator.onConfirmComplete(
                                                complete,
                                                NavigationRequest(
                                                    target = navRoute,
                                                    navArgument = navRoute,
                                                    data = true
                                                )
                                            )
                                        }.launchIn(this)
                                }
                            }
                            // The transfer data is JSON-encoded, then Uri.encode escapes
                            // characters such as "/" so the whole JSON fits in one path segment of
                            // the route.
                            navigator.navigateToRoute(
                                "${Screen.Transfer.Confirmation.route}/${Uri.encode(Json.encodeToString(TransferData.serializer(), data))}"
                            )
                        }
                    }
                    is Resource.Failed -> {
                        // A plain failure stores its progressBarState value in errorMessage for
                        // the screen to show.
                        state.value = state.value.copy(errorMessage = dataState.progressBarState)
                    }
                    is Resource.DialogFailure -> {
                        // Components produced by the handler are sent back as TriggerEvent, so
                        // error dialogs take the same path as any other queued dialog.
                        uiErrorHandler.handleResponse(dataState) {
                            onTriggerEvent(CompleteRequestPaymentEvent.TriggerEvent(it))
                        }
                    }
                }
            }.launchIn(this)
        }
    }
}
