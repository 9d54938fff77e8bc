/*
 * Confirms a payment request as a cold Flow of Resource states, running only when collected. It
 * signals loading, builds a TransferRequestBody from the transfer data, the cached current user as
 * payer and the given credentials, then calls the repository once. Success becomes a dismissible
 * dialog flagged success = true, other results go through handleAPIError, and exceptions become an
 * error dialog. Every path ends with the finally block's bare Resource.Failed().
 */
package com.a2a.wallet.interactors.use_case.transfer.use_case

import com.a2a.wallet.data_source.common.handleAPIError
import com.a2a.wallet.data_source.common.message
import com.a2a.wallet.data_source.common.resultState
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.dto.response.toRemote
import com.a2a.wallet.data_source.temp.new_.TransferRequestBody
import com.a2a.wallet.data_source.temp.new_.dto.TransactionRemoteEntity
import com.a2a.wallet.data_source.temp.new_.toRemote
import com.a2a.wallet.data_source.transfer.TransferRepository
import com.a2a.wallet.domain.ui.TransferData
import core.AuthCredentials
import core.DialogAction
import core.UiText as LocalizedText
import core.ProgressBarState
import core.Resource
import core.ResultState
import core.UiComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfirmRequestPayment
constructor(
   private val transferRepository: TransferRepository,
   private val userCache: UserCache)
{
    fun execute(
        transfer: TransferData,
        authenticationIntent: AuthCredentials
    ): Flow<Resource<Unit?>> = flow {
        try {
            // Loading travels inside Resource.Failed with ProgressBarState.Loading, so collectors
            // must read the progress state rather than treat this as an error.
            emit(Resource.Failed(ProgressBarState.Loading))

            val user = userCache.getCurrentUser()
            val request = TransferRequestBody(
                reasonCode = transfer.reason,
                transrefref = TransactionRemoteEntity(
                    amount = transfer.amount.toDouble()
                ),
                creditorAddress = transfer.receiver,
                payer = user.toRemote(),
                authenticationIntent = authenticationIntent.toRemote()
            )
            // Confirm the payment request
            val response = transferRepository.confirmRequestPayment(
                transfer = request
            )

            // Success is reported through a dialog marked as a success; this path never emits Resource.Success.
            if (response.resultState == ResultState.Success) {
                val dialog = UiComponent.QueuedDialog(
                    title = LocalizedText("نجاح", "Success"),
                    description = response.message.copy(action = DialogAction.Dismiss),
                    isDismissible = true
                )
                emit(Resource.DialogFailure(dialog, success = true))
                // Returning skips nothing but the rest of the try, and the finally block still
                // emits Resource.Failed() afterwards.
                return@flow
            } else {
                emit(handleAPIError(response.errorMsg))
            }

        } catch (e: Exception) {
            // A null exception message falls back to "Unknown Error".
            val dialog = UiComponent.ErrorMessage(e.message ?: "Unknown Error")
            emit(Resource.DialogFailure(dialog))
        } finally {
            emit(Resource.Failed())
        }
    }
}
