/*
 * Decodes the transaction from the route and serves it, with the progress bar and dialog queue, to
 * the details screen. It also installs the top bar's share action on the Navigator. It runs the
 * refund through BillTransactionDetails and turns the server's answer into a queued dialog.
 */
package com.a2a.wallet.features.home.ui.transactionHistory.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.domain.Transaction
import com.a2a.wallet.interactors.use_case.bill.use_case.BillTransactionDetails
import core.DialogAction
import core.DialogQueue
import core.ProgressBarState
import core.Resource
import core.UiComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json
import java.util.Locale
import ui.navigation.NavigationViewModel

/** One transaction, as the list handed it over in the route. */
class TransactionDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val billTransactionDetails: BillTransactionDetails,
    private val navigationViewModel: NavigationViewModel,
    private val navigator: Navigator,
) : ViewModel() {
    /**
     * A missing argument falls back to "{}". kotlinx.serialization decodes that only when every
     * Transaction field has a default, and otherwise it throws while the view model is being
     * built.
     */
    val transaction: Transaction = Json.decodeFromString(Transaction.serializer(), savedStateHandle.get<String>("transaction") ?: "{}")

    /** "account" from the history and the dashboard, "refund" from the refund list. */
    val type: String = savedStateHandle.get<String>("transaction_type") ?: ""

    /**
     * The refund flow's Failed results set this bar.
     */
    val progressBar: MutableState<ProgressBarState> = mutableStateOf(ProgressBarState.ProgressBarIdle)
    /**
     * The dialogs to show, oldest first, with the screen removing the head on dismiss.
     */
    val dialogs: MutableState<DialogQueue> = mutableStateOf(DialogQueue(ArrayList()))

    /** The top bar's share icon hands the details, as text, to [share]. */
    fun shareWith(share: (String) -> Unit) {
        // The lambda replaces any earlier tailIconAction and builds the text only when tapped. It
        // joins reference, date, description and amount with newlines, so an amount of 1234.5
        // gives "1,234.50" as the last line.
        navigator.tailIconAction = {
            share(listOf(transaction.referenceNumber, transaction.date, transaction.description,
                String.format(Locale.US, "%,.2f", transaction.amount)).joinToString("\n"))
        }
    }

    /** Pays the transaction back; after the server's answer is dismissed the refund list shows again. */
    fun refund() {
        // The reference number is passed as both arguments. Each call launches a new collection in
        // viewModelScope.
        billTransactionDetails.execute(transaction.referenceNumber, transaction.referenceNumber).onEach { resource ->
            when (resource) {
                is Resource.Failed -> progressBar.value = resource.progressBarState
                is Resource.DialogFailure -> navigationViewModel.handleResponse(resource) { component ->
                    val shown = if (resource.success && component is UiComponent.QueuedDialog) {
                        // For a successful answer only, the dialog's action becomes Dismiss, whose
                        // onAction calls emitFallback to return to the refund list. Failures are
                        // queued unchanged.
                        component.copy(description = component.description.copy(action = DialogAction.Dismiss, onAction = { navigator.emitFallback() }))
                    } else component
                    // The dialog is appended behind any dialog still waiting.
                    dialogs.value = DialogQueue((dialogs.value.queue + shown).toMutableList())
                }
                is Resource.Success -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * This drops the head after it is dismissed, and an empty queue stays empty.
     */
    fun dismissDialog() {
        dialogs.value = DialogQueue(dialogs.value.queue.drop(1).toMutableList())
    }
}
