/*
 * Prices a transfer, shows the common confirmation screen, and runs the transfer when the user
 * confirms. execute reuses Transfer's fee flow; on each success it builds the summary rows, sets
 * navigator.onConfirm and navigates to confirmation. The confirm callback posts a loading state,
 * calls the transfer repository with the credentials, clears the loading state and posts the
 * result, each with the done route. serviceId and transAuth come from the inquiry in
 * Transfer.execute.
 */
package com.a2a.wallet.interactors.use_case.transfer.use_case

import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.data_source.common.handleAPIError
import com.a2a.wallet.data_source.common.handleException
import com.a2a.wallet.data_source.common.resultState
import com.a2a.wallet.data_source.common.succeeded
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.new_.toRemote
import com.a2a.wallet.data_source.transfer.TransferRepository
import com.a2a.wallet.data_source.transfer.dto.TransferExecuteRequest
import core.DetailRow
import core.NavigationRequest
import core.ProgressBarState
import core.Resource
import core.ResultState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** The view models' name for [GetTransferFee]. */
typealias FeeUseCase = GetTransferFee

/**
 * The second step of every money-moving job: the fees, then the common confirmation, and on
 * confirm the transfer that the first step resolved, with the credentials given there.
 */
class GetTransferFee(transferRepository: TransferRepository, userCache: UserCache) : Transfer(transferRepository, userCache) {
    /**
     * Returns the fee flow itself, so the caller must collect it before the rows and the
     * confirmation appear.
     */
    fun execute(
        serviceId: String,
        transAuth: String,
        navigator: Navigator,
        receiver: String,
        amount: String,
        beneficiaryName: String = "",
        bankCode: String = "",
        note: String = "",
        // After the success dialog: where the transfer began, the transfer list unless a caller names another (home for a scan).
        done: NavigationRequest = NavigationRequest(Screen.Transfer.Home.route, Screen.Transfer.Home.route, true),
    ): Flow<Resource<List<Any>?>> = calculateFeesExecute(this, amount.toDoubleOrNull(), "", serviceId, false, receiver).onEach { resource ->
        if (resource !is Resource.Success) return@onEach
        // The fee is the first list item when it is a Fee; a missing or null fee counts as 0.0, so
        // an amount of 100 gives a total of 100.00.
        val fees = (resource.data?.firstOrNull() as? Fee)?.fees ?: 0.0
        val value = amount.toDouble()
        // The beneficiary row is left out when the name is blank; amount 100 with fee 1.5 shows
        // 100.00, 1.50 and a total of 101.50.
        val rows = listOfNotNull(
            DetailRow(R.string.receiver, receiver),
            beneficiaryName.takeIf { it.isNotBlank() }?.let { DetailRow(R.string.beneficiary_name, it) },
            DetailRow(R.string.amount, "%.2f".format(value), isAmount = true),
            DetailRow(R.string.fees, "%.2f".format(fees), isAmount = true),
            DetailRow(R.string.total_amount, "%.2f".format(value + fees), isAmount = true, valueColor = 0xFF37C47B),
        )
        // The confirmation calls back after this flow has ended, so the transfer runs in a scope of its own.
        navigator.onConfirm = { credentials, _ ->
            MainScope().launch {
                // A Failed carrying Loading marks the progress state before the request is sent.
                navigator.onConfirmComplete(Resource.Failed(ProgressBarState.Loading), done)
                val result: Resource<Unit> = try {
                    // serviceId and transAuth are the values the inquiry returned; credentials are
                    // mapped to their remote form first.
                    val response = transferRepository.transfer(
                        TransferExecuteRequest(serviceId, transAuth, receiver, amount, beneficiaryName, bankCode, note, credentials.toRemote())
                    )
                    // A result state other than Success turns errorMsg into the error resource,
                    // and exceptions go through handleException, so result is always set.
                    if (response.resultState() == ResultState.Success) {
                        response.succeeded()
                    } else handleAPIError(response.errorMsg)
                } catch (e: Exception) {
                    handleException(e)
                }
                // Progress is cleared before the outcome is posted, and both carry the same done
                // route.
                navigator.onConfirmComplete(Resource.Failed(), done)
                navigator.onConfirmComplete(result, done)
            }
        }
        // Navigation happens after onConfirm is set, so the confirmation screen finds the callback
        // ready.
        navigator.navigateToRoute(Screen.Common.Confirmation.create(rows))
    }
}
