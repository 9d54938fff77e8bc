/*
 * Asks the transfer repository for the fees of a transfer and reports the outcome as a flow of
 * resource states. It first emits a Failed carrying the Loading progress state. It then emits
 * either a one-item success list or the mapped API error, and finally a bare Failed state.
 */
package com.a2a.wallet.interactors.use_case.transfer.use_case

import com.a2a.wallet.data_source.common.handleAPIError
import com.a2a.wallet.data_source.common.dto.TransactionRequest
import com.a2a.wallet.data_source.common.resultState
import com.a2a.wallet.data_source.transfer.dto.CalculateFeesRequest
import core.ProgressBarState
import core.Resource
import core.ResultState
import core.UiComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun calculateFeesExecute(
    useCase: TransferUseCase,
    amount: Double?,
    sourceAccount: String,
    destinationAccount: String,
    receiverIsAlias: Boolean,
    receiver: String
): Flow<Resource<List<Any>?>> = flow {
    try {
        // Failed with Loading acts as the loading signal; the finally block's bare Failed later
        // replaces it.
        emit(Resource.Failed(progressBarState = ProgressBarState.Loading))

        val fees = mutableListOf<Any>()

        val currentUser = useCase.userCache.getCurrentUser()
        val transactionRequest = TransactionRequest(
            amount = amount,
        )
        val requestBody = CalculateFeesRequest(
            currentUser = currentUser,
            sourceAccount = sourceAccount,
            destinationAccount = destinationAccount,
            transactionRequest = transactionRequest
        )

        // Only one receiver field is set: receiverIsAlias = true puts receiver in receiverAlias
        // and leaves receiverId unset.
        if(receiverIsAlias) requestBody.receiverAlias = receiver
        else requestBody.receiverId = receiver

        val result = useCase.transferRepository.calculateFees(requestBody)

        when(result.resultState()) {
            ResultState.Success -> {
                // The list ends up with exactly one element, the untyped response body.
                fees.add(result.a2AResponse.body)
                emit(Resource.Success(fees.toList()))
            }
            else -> {
                emit(result.errorMsg.handleAPIError())
            }
        }
    } catch (e: Exception) {
        // Exceptions from the user cache or the repository call both land here; a null message
        // falls back to a fixed text.
        emit(Resource.DialogFailure(UiComponent.ErrorMessage(e.message ?: "Unknown Error")))
    } finally {
        emit(Resource.Failed())
    }
}
