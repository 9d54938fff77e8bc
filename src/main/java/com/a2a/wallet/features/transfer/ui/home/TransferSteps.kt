/*
 * Wraps TransferUseCase (step one) and FeeUseCase (step two) behind several call shapes. Each
 * wrapper only reorders or fixes arguments and returns the use case's flow without starting it, so
 * the caller must launch it, as the view models do with launchIn.
 */
package com.a2a.wallet.features.transfer.ui.home

import android.app.Application
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.interactors.use_case.transfer.use_case.FeeUseCase
import com.a2a.wallet.interactors.use_case.transfer.use_case.TransferUseCase
import core.ProgressBarState
import core.UiComponent
import ui.navigation.NavigationViewModel

// The two steps every money-moving job shares, under the names their callers use. Step one
// (Transfer) resolves the receiver under a service and hands on (serviceId, transAuth); step two
// (GetTransferFee) shows the fees on the common confirmation and transfers on confirm. Step one's
// failures reach the screen as dialogs; a timed-out session goes home.

fun fetchFeesWithCallbacks(
    @Suppress("UNUSED_PARAMETER") uiErrorHandler: NavigationViewModel,
    transferUseCase: TransferUseCase,
    account: String,
    service: String,
    transferAmount: Double,
    navigator: Navigator,
    beneficiaryName: String,
    onResult: (String, String) -> Unit,
    onProgressBarStateChange: (ProgressBarState) -> Unit,
    onUiComponent: (UiComponent) -> Unit,
    @Suppress("UNUSED_PARAMETER") application: Application,
) = transferUseCase.execute(account, beneficiaryName, service, transferAmount, navigator, onResult, onProgressBarStateChange, onUiComponent)

/**
 * Step one without a beneficiary name: an empty string goes where fetchFeesWithCallbacks passes
 * beneficiaryName, and onSuccess receives the (serviceId, transAuth) pair for step two.
 */
fun initiateTransfer(
    transferUseCase: TransferUseCase,
    accountId: String,
    transferServices: String,
    amount: Double,
    navigator: Navigator,
    onSuccess: (String, String) -> Unit,
    updateProgressBarState: (ProgressBarState) -> Unit,
    onTriggerEvent: (UiComponent) -> Unit,
    @Suppress("UNUSED_PARAMETER") context: Application,
) = transferUseCase.execute(accountId, "", transferServices, amount, navigator, onSuccess, updateProgressBarState, onTriggerEvent)

/**
 * The same call as initiateTransfer under other names; doTransfer receives the pair that step one
 * hands on.
 */
fun authenticateAndCalculateFees(
    @Suppress("UNUSED_PARAMETER") uiErrorHandler: NavigationViewModel,
    transferUseCase: TransferUseCase,
    accountNumber: String,
    service: String,
    amount: Double,
    navigator: Navigator,
    doTransfer: (String, String) -> Unit,
    setProgress: (ProgressBarState) -> Unit,
    setError: (UiComponent) -> Unit,
    @Suppress("UNUSED_PARAMETER") context: Application,
) = transferUseCase.execute(accountNumber, "", service, amount, navigator, doTransfer, setProgress, setError)

/**
 * Again step one with an empty beneficiary name. The argument named senderWallet fills the service
 * slot, and recipient fills the account slot.
 */
fun transferFlow(
    @Suppress("UNUSED_PARAMETER") uiErrorHandler: NavigationViewModel,
    transferUseCase: TransferUseCase,
    recipient: String,
    senderWallet: String,
    amount: Double,
    navigator: Navigator,
    onProceedToAuth: (String, String) -> Unit,
    setProgressBar: (ProgressBarState) -> Unit,
    uiComponentReceived: (UiComponent) -> Unit,
    @Suppress("UNUSED_PARAMETER") application: Application,
) = transferUseCase.execute(recipient, "", senderWallet, amount, navigator, onProceedToAuth, setProgressBar, uiComponentReceived)

/**
 * Step two with a beneficiary name, in the order serviceId, transAuth, navigator, account, amount,
 * beneficiaryName; the amount is a string here, unlike step one's Double.
 */
fun fetchFees(
    serviceId: String,
    transAuth: String,
    navigator: Navigator,
    account: String,
    amount: String,
    beneficiaryName: String,
    feeUseCase: FeeUseCase,
    @Suppress("UNUSED_PARAMETER") isScheduled: Boolean = false,
) = feeUseCase.execute(serviceId, transAuth, navigator, account, amount, beneficiaryName)

/**
 * Step two without a beneficiary name; enterParty goes to the use case's note argument. The view
 * models pass the pair from step one's callback as transferCode and authCredentials.
 */
fun executeTransfer(
    transferCode: String,
    authCredentials: String,
    navigator: Navigator,
    accountId: String,
    amount: String,
    feeUseCase: FeeUseCase,
    enterParty: String,
) = feeUseCase.execute(transferCode, authCredentials, navigator, accountId, amount, note = enterParty)

/**
 * Step two with every argument: the beneficiary name, then the bank code, then the note, which
 * defaults to an empty string.
 */
fun transferLocalBank(
    servId: String,
    auth: String,
    navigator: Navigator,
    account: String,
    amount: String,
    beneficiaryName: String,
    bankCode: String,
    feeUseCase: FeeUseCase,
    @Suppress("UNUSED_PARAMETER") isScheduled: Boolean,
    note: String = "",
) = feeUseCase.execute(servId, auth, navigator, account, amount, beneficiaryName, bankCode, note)

/**
 * Step two with only service, auth, account and amount; the use case's own defaults supply the
 * rest.
 */
fun transferFlowWithAuth(
    servId: String,
    authKey: String,
    recipient: String,
    amount: String,
    navigator: Navigator,
    feeUseCase: FeeUseCase,
    @Suppress("UNUSED_PARAMETER") scheduleTransaction: Boolean,
    @Suppress("UNUSED_PARAMETER") isMobileTransfer: Boolean,
) = feeUseCase.execute(servId, authKey, navigator, recipient, amount)
