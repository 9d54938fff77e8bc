/*
 * Runs the person transfer form. It loads the saved beneficiaries once on creation and fills the
 * mobile field from a picked one. On transfer it checks both fields, then runs step one and, from
 * its callback, step two. Errors from both the load and the transfer become queued dialogs through
 * the same Error event.
 */
package com.a2a.wallet.features.transfer.ui.person

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.features.transfer.ui.home.transferFlow
import com.a2a.wallet.features.transfer.ui.home.transferFlowWithAuth
import com.a2a.wallet.interactors.use_case.beneficiary.use_case.GetBeneficiaries
import com.a2a.wallet.interactors.use_case.transfer.use_case.FeeUseCase
import com.a2a.wallet.interactors.use_case.transfer.use_case.TransferUseCase
import core.DialogQueue
import core.Resource
import core.UiComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonPrimitive
import ui.navigation.NavigationViewModel
import validation.isValidAmount
import validation.isValidMobile

/** Sends money to a person's wallet, typed as a mobile number or picked from the saved beneficiaries. */
class PersonTransferViewModel(
    application: Application,
    private val navigator: Navigator,
    getBeneficiaries: GetBeneficiaries,
    private val transferUseCase: TransferUseCase,
    private val feeUseCase: FeeUseCase,
    private val userPersist: UserPersist,
    private val uiErrorHandler: NavigationViewModel,
) : AndroidViewModel(application) {

    /**
     * Each change replaces the whole state with a copy, which Compose observes.
     */
    val uiState: MutableState<PersonTransferState> = mutableStateOf(PersonTransferState())

    init {
        // A success with no data, or without beneficiaries, gives an empty list; Failed only
        // updates the progress bar.
        getBeneficiaries().onEach { resource ->
            when (resource) {
                is Resource.Success -> uiState.value = uiState.value.copy(beneficiaries = resource.data?.beneficiaries.orEmpty())
                is Resource.Failed -> uiState.value = uiState.value.copy(progressBarState = resource.progressBarState)
                is Resource.DialogFailure -> uiErrorHandler.handleResponse(resource) { onTriggerEvent(PersonTransferEvent.Error(it)) }
            }
        }.launchIn(viewModelScope)
    }

    fun onTriggerEvent(event: PersonTransferEvent) {
        when (event) {
            is PersonTransferEvent.BeneficiarySelected -> {
                // Picking a beneficiary overwrites what was typed and clears the field's error
                // flag, as typing does; a beneficiary without the mobileNumber key empties the
                // field.
                val mobile = event.beneficiary["mobileNumber"]?.jsonPrimitive?.content ?: ""
                uiState.value = uiState.value.copy(mobileNumber = uiState.value.mobileNumber.copy(text = mobile, isError = false))
            }
            is PersonTransferEvent.MobileNumberChanged ->
                uiState.value = uiState.value.copy(mobileNumber = uiState.value.mobileNumber.copy(text = event.text, isError = false))
            is PersonTransferEvent.AmountChanged ->
                uiState.value = uiState.value.copy(amount = uiState.value.amount.copy(text = event.text, isError = false))
            is PersonTransferEvent.Error -> {
                val component = event.uiComponent
                // Only queued dialogs join the queue; other components are dropped. The queue
                // object itself is changed in place.
                if (component is UiComponent.QueuedDialog) {
                    val queue = uiState.value.dialogQueue
                    queue.add(component)
                    // An empty queue first, so that setting the same queue again is seen as a change.
                    uiState.value = uiState.value.copy(dialogQueue = DialogQueue(ArrayList()))
                    uiState.value = uiState.value.copy(dialogQueue = queue)
                }
            }
            PersonTransferEvent.DismissDialog -> {
                val queue = uiState.value.dialogQueue
                // The head is removed only when there is one, followed by the same empty-then-same
                // assignment used for errors.
                if (!queue.isEmpty()) queue.remove()
                uiState.value = uiState.value.copy(dialogQueue = DialogQueue(ArrayList()))
                uiState.value = uiState.value.copy(dialogQueue = queue)
            }
            PersonTransferEvent.Transfer -> transfer()
        }
    }

    private fun transfer() {
        val state = uiState.value
        // Both fields are checked together so both errors can show at once; the flags are read
        // back on the next line.
        uiState.value = state.copy(
            mobileNumber = state.mobileNumber.copy(isError = !isValidMobile(state.mobileNumber.text)),
            amount = state.amount.copy(isError = !isValidAmount(state.amount.text)),
        )
        if (uiState.value.mobileNumber.isError || uiState.value.amount.isError) return
        // The transfer starts only after validation, and the amount text is turned into a Double
        // only after isValidAmount accepted it.
        viewModelScope.launch {
            // Step one runs with the mobile number as the account and a service name chosen by
            // whether the stored user is a merchant. Its callback starts step two with the pair it
            // receives and the field values at that moment.
            transferFlow(
                uiErrorHandler = uiErrorHandler,
                transferUseCase = transferUseCase,
                recipient = uiState.value.mobileNumber.text,
                senderWallet = if (userPersist.getIsMerchant()) "M2PSenderWallet" else "P2P(MT)SenderWallet",
                amount = uiState.value.amount.text.toDouble(),
                navigator = navigator,
                onProceedToAuth = { servId, auth ->
                    transferFlowWithAuth(
                        servId = servId,
                        authKey = auth,
                        recipient = uiState.value.mobileNumber.text,
                        amount = uiState.value.amount.text,
                        navigator = navigator,
                        feeUseCase = feeUseCase,
                        scheduleTransaction = false,
                        isMobileTransfer = false,
                    ).launchIn(viewModelScope)
                },
                setProgressBar = { uiState.value = uiState.value.copy(progressBarState = it) },
                uiComponentReceived = { onTriggerEvent(PersonTransferEvent.Error(it)) },
                application = getApplication(),
            ).launchIn(viewModelScope)
        }
    }
}
