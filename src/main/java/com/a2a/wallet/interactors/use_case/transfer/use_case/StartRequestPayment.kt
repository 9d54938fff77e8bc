/*
 * Starts a payment request from the current user: the amount string is parsed to a double and
 * packed into a CashRequestBody with the cached user as requester and the fixed reason code "P2M",
 * then sent once through the repository. Unlike the confirm flow, success emits a dismissible
 * dialog without the success flag and then Resource.Success, while failure emits handleAPIError's
 * result and stops.
 */
package com.a2a.wallet.interactors.use_case.transfer.use_case

import com.a2a.wallet.data_source.common.handleAPIError
import com.a2a.wallet.data_source.common.message
import com.a2a.wallet.data_source.common.resultState
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.dto.response.toRemote
import com.a2a.wallet.data_source.temp.new_.CashRequestBody
import com.a2a.wallet.data_source.temp.new_.dto.TransactionRemoteEntity
import com.a2a.wallet.data_source.transfer.TransferRepository
import core.DialogAction
import core.UiText as LocalizedText
import core.ProgressBarState
import core.Resource
import core.ResultState
import core.UiComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StartRequestPayment
constructor(
    private val transferRepository: TransferRepository,
    private val userCache: UserCache) {
    fun execute(
        amount: String,
        receiverMobile: String
    ): Flow<Resource<Unit?>> = flow {
        try {
            emit(Resource.Failed(ProgressBarState.Loading))

            val user = userCache.getCurrentUser()
            val request = CashRequestBody(
                destinationIBAN = receiverMobile,
                requester = user.toRemote(),
                reasonCode = "P2M",
                transrefref = TransactionRemoteEntity(
                    amount = amount.toDouble()),
            )

            val response = transferRepository.startRequestPayment(request)

            if (response.resultState != ResultState.Success){
                // Handle failure in dialog box
                emit(handleAPIError(response.errorMsg))
                // Returning skips Resource.Success, yet the finally block still emits
                // Resource.Failed().
                return@flow
            } else {
                // Handle success in dialog box
                val dialog = UiComponent.QueuedDialog(
                    title = LocalizedText("نجاح", "Success"),
                    description = response.message.copy(action = DialogAction.Dismiss),
                    isDismissible = true
                )
                emit(Resource.DialogFailure(dialog))
            }

            // Reached only on the success branch, right after the success dialog.
            emit(Resource.Success())

        } catch (e: Exception) {
            val dialog = UiComponent.ErrorMessage(e.message ?: "Unknown Error!")
            emit(Resource.DialogFailure(dialog))
        } finally {
            // Runs on every exit path, so each collection ends with this bare Resource.Failed().
            emit(Resource.Failed())
        }
    }
}
