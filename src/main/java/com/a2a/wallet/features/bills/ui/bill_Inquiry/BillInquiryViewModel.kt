/*
 * Drives a bill inquiry and payment screen: the user types a billing number, the inquiry use case
 * looks up open bills for the chosen biller, and the result leads either to a screen listing
 * several bills or straight to a fee quote and a confirmation dialog. All screen data lives in one
 * Compose state object, and every handler replaces it through copy. The biller and any earlier
 * list of bills arrive as JSON strings in the saved state and are decoded at start. biller must be
 * set before an inquiry succeeds or a payment is confirmed. Payment takes two steps:
 * confirmPayment first installs a confirm handler on the navigator, then requests the fee quote
 * whose success opens the confirmation dialog, and the handler later reads the quoted fee and
 * submits the payment.
 */
package com.a2a.wallet.features.bills.ui.bill_Inquiry

import android.content.ContentValues.TAG
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.data_source.common.Service
import com.a2a.wallet.domain.Bill
import com.a2a.wallet.domain.OTPBillerItem
import com.a2a.wallet.interactors.use_case.bill.use_case.BillInquiryUseCase
import com.a2a.wallet.interactors.use_case.bill.use_case.PaymentUseCase
import com.a2a.wallet.interactors.use_case.transfer.use_case.TransferUseCase
import core.AuthCredentials
import core.DetailRow
import core.DialogQueue
import core.NavigationRequest
import core.Resource
import core.TextFieldState
import core.UiComponent
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import billinquiry.BillInquiryEvent
import billinquiry.BillInquiryState
import android.net.Uri
import kotlinx.serialization.encodeToString
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class BillInquiryViewModel(
    private val navigator: Navigator,
    private val billInquiryUseCase: BillInquiryUseCase,
    private val billPaymentUseCase: PaymentUseCase,
    private val transferUseCase: TransferUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The whole screen state. Handlers replace it with copies rather than changing its fields, so
     * Compose observers see each update.
     */
    val state: MutableState<BillInquiryState> = mutableStateOf(BillInquiryState())

    /**
     * Decoded from the saved-state key biller in init. Because it is lateinit, reading it before
     * that, or when the key is absent, throws. It supplies the allowPart flag and is re-encoded
     * into the route for several bills.
     */
    lateinit var biller: OTPBillerItem

    /** The open bills to choose from, when the inquiry found several. */
    var bills: List<Bill> = emptyList()

    init {
        viewModelScope.launch {
            val encodedBiller = savedStateHandle.get<String>("biller")
            encodedBiller?.let {
                // billerCode is the decoded biller's code, billerName its enShortName.
                biller = Json.decodeFromString<OTPBillerItem>(it)
                state.value = state.value.copy(
                    billerCode = biller.billerCode,
                    billerName = biller.enShortName
                )
            }
            // A list passed under bills fills bills, which BillsChosen indexes into. It also
            // prefills the form with the first bill's billing number, or with an empty string when
            // the list is empty.
            savedStateHandle.get<String>("bills")?.let {
                bills = Json.decodeFromString<List<Bill>>(it)
                state.value = state.value.copy(form = state.value.form.copy(text = bills.firstOrNull()?.billingNo.orEmpty()))
            }
        }
    }

    fun onEvent(event: BillInquiryEvent) {
        when (event) {
            BillInquiryEvent.Inquire -> {
                // Blank text, including whitespace only such as "  ", sets isError and no request
                // is sent. The flag is recomputed on every Inquire, so a corrected entry clears
                // it.
                state.value = state.value.copy(
                    form = state.value.form.copy(
                        isError = state.value.form.text.isBlank()
                    )
                )
                if (!state.value.form.isError)
                    viewModelScope.launch {
                        // The inquiry sends a single Bill built from the typed number and the
                        // biller code copied from the decoded biller in init. stateIn(this)
                        // collects the result flow in the launched coroutine's scope.
                        billInquiryUseCase.execute(
                            listOf(
                                Bill(
                                    billingNo = state.value.form.text,
                                    billerCode = state.value.billerCode,
                                )
                            )
                        ).onEach { result ->
                            when (result) {
                                is Resource.Success -> {
                                    val res = result.data
                                    // Several open bills are listed to choose which to pay; one
                                    // bill goes straight on to its payment.
                                    if ((res?.bills?.size ?: 0) > 1) {
                                        // Both values are JSON-encoded and then passed through
                                        // Uri.encode, so slashes and other reserved characters in
                                        // the JSON don't split the route into extra path segments.
                                        navigator.navigateToRoute(
                                            "${Screen.Bills.Confirmation.route}/" + Uri.encode(Json.encodeToString(biller)) +
                                                "/" + Uri.encode(Json.encodeToString(res!!.bills))
                                        )
                                    } else {
                                        // This branch covers zero or one bill. With null data or
                                        // no bills an empty list is passed, and confirmPayment
                                        // then does nothing.
                                        confirmPayment(res?.bills.orEmpty())
                                    }
                                }

                                is Resource.Failed -> {

                                    // Failures only update the progress bar; the form and its
                                    // error flag stay as they are.
                                    state.value = state.value.copy(progressBarState = result.progressBarState)
                                }

                                is Resource.DialogFailure -> {
                                    // Dialog failures go back through onEvent, so they join the
                                    // same queue as any other dialog.
                                    onEvent(BillInquiryEvent.Dialog(result.uiComponent))
                                }
                            }
                        }.stateIn(this)
                    }
            }

            is BillInquiryEvent.InputChanged -> {
                state.value = state.value.copy(
                    form = state.value.form.copy(text = event.value)
                )
            }

            is BillInquiryEvent.Dialog -> {
                when (val uiComponent = event.component) {
                    // Queued dialogs join the dialog queue
                    is UiComponent.QueuedDialog -> {
                        // The queue is changed in place, so a copy holding the same queue could
                        // equal the current state, and the default mutableStateOf policy skips
                        // equal values. Assigning a state with a fresh empty queue first makes the
                        // second assignment a real change that observers see.
                        state.value.dialogQueue.apply {
                            this.queue.add(uiComponent)
                        }.let { dialogQueue ->
                            state.value = state.value.copy(dialogQueue = DialogQueue(ArrayList()))
                            state.value = state.value.copy(dialogQueue = dialogQueue)
                        }
                    }

                    // Log ErrorMessages (other UIComponent type)
                    is UiComponent.ErrorMessage -> {
                        Log.d(TAG, "onTriggerEvent: ${uiComponent.message}")
                    }
                }
            }

            is BillInquiryEvent.DialogDismissed -> {
                // If remove throws, for example when the queue is empty, the state is not
                // reassigned and only a log line is written.
                try {
                    // This uses the same two-step reassignment as queued dialogs, after removing
                    // the head of the queue.
                    state.value.dialogQueue.apply {
                        this.remove()
                    }.let { dialogQueue ->
                        state.value = state.value.copy(dialogQueue = DialogQueue(ArrayList()))
                        state.value = state.value.copy(dialogQueue = dialogQueue)
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "Nothing to remove from DialogQueue")
                }
            }

            is BillInquiryEvent.BillsChosen -> {
                // Indices are positions in bills, the list decoded from saved state, and an empty
                // selection does nothing. The chosen Bill objects themselves are passed on, not
                // copies, so confirmPayment's writes land in the entries of bills.
                if (event.indices.isNotEmpty()) confirmPayment(event.indices.map { bills[it] })
            }

            BillInquiryEvent.Cancel -> {

                navigator.showDialog(null)
            }
        }
    }

    /**
     * Quotes the fees of [bills], shows them for confirmation and pays them once the user
     * confirms. Several bills are paid in full; the fee quoted on their total goes with the first.
     */
    private fun confirmPayment(bills: List<Bill>) {
        // Captured by the confirm handler below and set only when the fee quote succeeds. The
        // handler reads it at the moment it is invoked, so it sees the quoted fee when
        // confirmation follows a successful quote.
        var fees = 0.0
        // With no bills a success leaves the screen unchanged.
        val dueAmount = bills.sumOf { it.dueAmount ?: 0.0 }
        // For example, dues of 10.0, null and 5.5 give a dueAmount of 15.5. The handler is
        // installed before the quote is requested. Inside it, paidAmount is the parsed input only
        // for a single bill from a biller whose allowPart is true; otherwise it is the first
        // bill's due amount, or 0.0 when that is null.
        bills.firstOrNull()?.let { bill ->
            navigator.onConfirm =
                { authCredentials: AuthCredentials, input: String ->
                    val paidAmount =
                        if (biller.allowPart == true && bills.size == 1) input.toDouble() else bill.dueAmount ?: 0.0
                    bill.dateFlag =
                        SimpleDateFormat(
                            "dd-MM-yyyy",
                            Locale("en")
                        ).format(Date())
                    bill.billerCode = state.value.billerCode
                    bill.paidAmount = paidAmount
                    bill.billingNo = state.value.form.text
                    bill.fees = fees.toString()
                    bills.filter { it !== bill }.forEach {
                        // Other bills are found by reference (!==), so only the first object
                        // itself is skipped. Each of them is paid its own due amount with the fee
                        // "0.0" and the same day-month-year date, formatted with an English
                        // locale. Their billerCode and billingNo keep their existing values. With
                        // dues of 10.0 and 5.5, the first bill pays 10.0 and carries the fee, and
                        // the second pays 5.5 with "0.0".
                        it.dateFlag = bill.dateFlag
                        it.paidAmount = it.dueAmount
                        it.fees = 0.0.toString()
                    }

                    viewModelScope.launch {
                        // All bills, the first included, go to the payment use case in one call.
                        // Each emitted result is handed to navigator.onConfirmComplete together
                        // with a request for the payment result route with the argument "bill".
                        billPaymentUseCase.execute(
                            bills,
                            authCredentials,
                            true,
                            false
                        ).onEach { result ->

                            navigator.onConfirmComplete(
                                result,
                                NavigationRequest(
                                    Screen.Bills.PaymentResult.route,
                                    "bill",
                                    true
                                )
                            )
                        }.launchIn(this)
                    }
                }
            viewModelScope.launch {
                // The fee quote uses the typed number, the bill payment service name and the
                // summed dueAmount, so for several bills one fee is quoted on the total.
                transferUseCase.execute(
                    state.value.form.text,
                    Service.BillPaymentPay.serviceName,
                    dueAmount
                ).onEach {
                    if (it is Resource.Success) {
                        // A missing data list, or a first entry with no fee, gives 0.0. The
                        // confirm handler then stores that value on the first bill as the string
                        // "0.0".
                        fees = it.data?.firstOrNull()?.fees ?: 0.0

                        // The reference row shows the typed text, while the billing number row
                        // shows the first bill's own billingNo. The fee row is rendered straight
                        // from the quote rather than from fees.
                        val billDetails: List<DetailRow> = arrayOf(
                            DetailRow(
                                R.string.referance_number,
                                state.value.form.text
                            ),
                            DetailRow(
                                R.string.customer_name,
                                bill.customerName.orEmpty()
                            ),
                            DetailRow(
                                R.string.billing_number,
                                bill.billingNo.orEmpty()
                            ),
                            DetailRow(
                                R.string.mobile_number,
                                bill.mobileNumber.orEmpty()
                            ),
                            DetailRow(
                                R.string.address,
                                bill.address.orEmpty()
                            ),
                            DetailRow(
                                R.string.due_amount,
                                dueAmount.toString()
                            ),
                            DetailRow(
                                R.string.fees,
                                it.data?.firstOrNull()?.fees.toString()
                            ),
                        ).toList()

                        // Only billers that allow partial payment get an
                        // editable amount field (for one bill), which carries
                        // the due amount or 0.0 if none. Its text becomes the
                        // input that the confirm handler parses. Otherwise the
                        // full due amount is paid.
                        navigator.showDialog(
                            NavigationRequest(
                                Screen.Common.Confirmation.buildRoute(
                                    details = billDetails,
                                    amountField = if (biller.allowPart == true && bills.size == 1)
                                        TextFieldState(
                                            amount = bill.dueAmount
                                                ?: 0.0,
                                            labelRes = R.string.amount_to_pay,
                                            errorRes = R.string.amount_validation
                                        ) else null
                                ),
                                Screen.Common.Confirmation.route,
                                true
                            )
                        )
                    } else if (it is Resource.Failed) {
                        // The fee lookup's progress shows the same way as the
                        // inquiry's, through progressBarState.
                        state.value =
                            state.value.copy(progressBarState = it.progressBarState)
                    } else if (it is Resource.DialogFailure) {
                        // As in the inquiry, dialog failures from the fee quote are queued through
                        // onEvent.
                        onEvent(BillInquiryEvent.Dialog(it.uiComponent))
                    }
                }.launchIn(this)
            }
        }
    }
}
