/*
 * Drives cash-out in three stages. Form edits change uiState. CashOut validates both fields, then
 * asks transfer.getFees with the receiver, the service's name and the amount, and on success hands
 * the details to the shared confirmation screen. That screen calls back through
 * navigator.onConfirm with the credentials, and only then does run start the matching cash-out use
 * case, whose results go to navigator.onConfirmComplete. Dialog failures from the fee request join
 * the dialog queue through the NavigationViewModel.
 */
package com.a2a.wallet.features.cash.ui.out

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.wallet.menu.WalletCatalog
import com.a2a.bea_wallet.R
import com.a2a.wallet.WalletBaseApp
import com.a2a.wallet.components.ui.common.CashOutService
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.components.utils.authentication.Authenticator
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.interactors.use_case.cache.profile.GetLoggedInUser
import com.a2a.wallet.interactors.use_case.cash.use_case.ATMCashOut
import com.a2a.wallet.interactors.use_case.cash.use_case.AgentCashOut
import com.a2a.wallet.interactors.use_case.cash.use_case.IbanCashOut
import com.a2a.wallet.interactors.use_case.transfer.use_case.Transfer
import core.AuthCredentials
import core.DetailRow
import core.DialogQueue
import core.Resource
import core.UiComponent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.navigation.NavigationViewModel
import validation.isValidAmount

/**
 * Cash out by agent, by ATM or, for merchants, to a bank account: the fee is asked for, the
 * common confirmation shows it and takes the PIN or the second factor, and on confirm the cash-out
 * runs. The screen also opens the ATM cash-in.
 */
class CashOutViewModel(
    getLoggedInUser: GetLoggedInUser,
    private val atmCashOut: ATMCashOut,
    private val agentCashOut: AgentCashOut,
    @Suppress("UNUSED_PARAMETER") authenticator: Authenticator,
    private val navigator: Navigator,
    private val transfer: Transfer,
    userPersist: UserPersist,
    @Suppress("UNUSED_PARAMETER") userCache: UserCache,
    private val ibanCashOut: IbanCashOut,
    private val uiErrorHandler: NavigationViewModel,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * The state starts with the catalog's services, and the merchant-only service is added in
     * init.
     */
    val uiState: MutableState<CashOutState> = mutableStateOf(CashOutState(services = WalletCatalog.cashOutServices))

    init {
        // Every emission of the logged-in user replaces the displayed balance, so the balance
        // follows later reloads as well.
        getLoggedInUser().onEach { uiState.value = uiState.value.copy(balance = it.availableBalance) }.launchIn(viewModelScope)
        // The balance is the server's: the dashboard's load brings the user above anew.
        getApplication<WalletBaseApp>().appComponent.homeInteractorsProvider.get().getDashboard.execute().launchIn(viewModelScope)
        // The merchant check runs in a coroutine, so for a moment merchants see the list without
        // BY_IBAN.
        viewModelScope.launch {
            // Only merchants pay out to a bank account.
            if (userPersist.getIsMerchant()) uiState.value = uiState.value.copy(services = WalletCatalog.cashOutServices + CashOutService.BY_IBAN)
        }
    }

    fun onTriggerEvent(event: CashOutEvent) {
        // Switching service always empties the receiver and clears its error, because an agent
        // code is not an IBAN. The label becomes IBAN only for BY_IBAN and agent code otherwise,
        // ATM included, where the field is hidden. An edit to either field clears that field's
        // error until the next CashOut.
        when (event) {
            is CashOutEvent.ServiceSelected -> uiState.value = uiState.value.copy(
                service = event.service,
                receiver = uiState.value.receiver.copy(
                    text = "", isError = false,
                    labelRes = if (event.service == CashOutService.BY_IBAN) R.string.iban else R.string.agent_code,
                ),
            )
            is CashOutEvent.ReceiverChanged ->
                uiState.value = uiState.value.copy(receiver = uiState.value.receiver.copy(text = event.text, isError = false))
            is CashOutEvent.AmountChanged ->
                uiState.value = uiState.value.copy(amount = uiState.value.amount.copy(text = event.text, isError = false))
            CashOutEvent.CashOut -> cashOut()
            CashOutEvent.CashIn -> navigator.navigateToRoute("cash")
            // A new queue each time, never the state's own changed in place, so that the state is seen to change.
            is CashOutEvent.Error -> {
                val component = event.uiComponent
                // Only QueuedDialog components are queued, and any other UiComponent is dropped.
                if (component is UiComponent.QueuedDialog) {
                    uiState.value = uiState.value.copy(dialogQueue = DialogQueue((uiState.value.dialogQueue.queue + component).toMutableList()))
                }
            }
            // drop(1) on an empty queue gives an empty queue, so a stray dismiss leaves the state
            // unchanged.
            CashOutEvent.DismissDialog ->
                uiState.value = uiState.value.copy(dialogQueue = DialogQueue(uiState.value.dialogQueue.queue.drop(1).toMutableList()))
        }
    }

    /**
     * Both fields are flagged before returning, so both errors can show at once. For example, ATM
     * with a rejected amount marks only the amount, because the receiver check is off for ATM.
     */
    private fun cashOut() {
        val state = uiState.value
        val service = state.service
        uiState.value = state.copy(
            receiver = state.receiver.copy(isError = service != CashOutService.BY_ATM && state.receiver.text.isBlank()),
            amount = state.amount.copy(isError = !isValidAmount(state.amount.text)),
        )
        if (uiState.value.receiver.isError || uiState.value.amount.isError) return
        // The receiver is trimmed for both the fee query and the cash-out, and ATM sends an empty
        // receiver.
        val receiver = if (service == CashOutService.BY_ATM) "" else state.receiver.text.trim()
        val amount = state.amount.text
        transfer.getFees(receiver, service.serviceName(), amount.toDouble()).onEach { resource ->
            when (resource) {
                is Resource.Failed -> uiState.value = uiState.value.copy(progressBarState = resource.progressBarState)
                is Resource.DialogFailure -> uiErrorHandler.handleResponse(resource) { onTriggerEvent(CashOutEvent.Error(it)) }
                is Resource.Success -> confirm(service, receiver, amount, resource.data?.firstOrNull()?.fees ?: 0.0)
            }
        }.launchIn(viewModelScope)
    }

    /** The common confirmation shows the cash-out with its fee; confirmed, the cash-out runs with the credentials given there. */
    private fun confirm(service: CashOutService, receiver: String, amount: String, fees: Double) {
        // Example: an amount of "50" with fees of 1.5 shows 50.00, 1.50 and a total of 51.50.
        val value = amount.toDouble()
        // listOfNotNull leaves out the receiver row when the receiver is empty, as it is for ATM.
        // The row's label is whatever the receiver field shows, IBAN or agent code.
        val rows = listOfNotNull(
            DetailRow(R.string.cash_out, getApplication<Application>().getString(service.labelResId)),
            receiver.takeIf { it.isNotEmpty() }?.let { DetailRow(uiState.value.receiver.labelRes, it) },
            DetailRow(R.string.amount, "%.2f".format(value), isAmount = true),
            DetailRow(R.string.fees, "%.2f".format(fees), isAmount = true),
            DetailRow(R.string.total_amount, "%.2f".format(value + fees), isAmount = true, valueColor = 0xFF37C47B),
        )
        // After the success dialog the home screen shows the new balance.
        val done = navigator.home
        // onConfirm is set before navigating, so the confirmation screen finds this callback when
        // Confirm is pressed. Any later assignment replaces it, and the callback's second argument
        // is ignored.
        navigator.onConfirm = { credentials, _ ->
            // The confirmation calls back after this view model's flow has ended, so the cash-out runs in a scope of its own.
            MainScope().launch {
                // Every Resource that the cash-out emits goes to onConfirmComplete together with
                // the home destination read earlier.
                run(service, receiver, amount, credentials).collect { navigator.onConfirmComplete(it, done) }
            }
        }
        navigator.navigateToRoute(Screen.Common.Confirmation.create(rows))
    }

    /**
     * The when is exhaustive over CashOutService, so a new service will not compile until it gets
     * a use case here and a name in serviceName. Only the ATM use case takes no receiver.
     */
    private fun run(service: CashOutService, receiver: String, amount: String, credentials: AuthCredentials): Flow<Resource<Unit>> = when (service) {
        CashOutService.BY_AGENT -> agentCashOut.execute(receiver, amount, credentials)
        CashOutService.BY_ATM -> atmCashOut.execute(amount, credentials)
        CashOutService.BY_IBAN -> ibanCashOut.execute(receiver, amount, credentials)
    }

    /** The service the bank prices and runs each cash-out under. */
    private fun CashOutService.serviceName() = when (this) {
        // These names are used only for getFees; the cash-out itself is picked by the when in run.
        CashOutService.BY_AGENT -> "AgentCashOut"
        CashOutService.BY_ATM -> "ATMCashOut"
        CashOutService.BY_IBAN -> "IbanCashOut"
    }
}
