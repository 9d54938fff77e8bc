/*
 * Completes a payment request by sending the PIN, the mobile value and the current user's header
 * to the transfer repository. execute returns a cold flow, so every collection repeats the
 * request. Each run emits a loading Failed state, then TransferData or the API error, and last a
 * bare Failed state.
 */
package com.a2a.wallet.interactors.use_case.transfer.use_case

import com.a2a.wallet.data_source.common.handleAPIError
import com.a2a.wallet.data_source.common.resultState
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.dto.response.toDomain
import com.a2a.wallet.data_source.temp.dto.response.toRemote
import com.a2a.wallet.data_source.temp.new_.CashRequestBody
import com.a2a.wallet.data_source.temp.new_.RequestAuthentication
import com.a2a.wallet.data_source.transfer.TransferRepository
import com.a2a.wallet.domain.ui.TransferData
import core.ProgressBarState
import core.Resource
import core.ResultState
import core.UiComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CompleteRequestPayment(
    private val transferRepository: TransferRepository,
    private val userCache: UserCache
) {
    fun execute(
        mobile: String,
        pin: String
    ): Flow<Resource<TransferData>> = flow {
        try {
            // Loading is signalled through Failed with a Loading progress state, which the finally
            // block clears.
            emit(Resource.Failed(progressBarState = ProgressBarState.Loading))

            val currentUser = userCache.getCurrentUser()

            val authentication = RequestAuthentication(clientPin = pin)
            val requestBody = CashRequestBody(
                otp = mobile,
                header = currentUser.toRemote(),
                userAuthentication = authentication
            )

            val result = transferRepository.completeRequestPayment(requestBody)

            when(result.resultState()) {
                ResultState.Success -> {
                    // The response body is converted to the domain TransferData before being
                    // wrapped as Success.
                    emit(Resource.Success(result.a2AResponse.body.toDomain()))
                }
                else -> emit(result.errorMsg.handleAPIError())
            }
        } catch (e: Exception) {
            // Exceptions from the cache, the header conversion or the repository surface as a
            // dialog error, with fixed text when the message is null.
            emit(Resource.DialogFailure(UiComponent.ErrorMessage(e.message ?: "Unknown Error!")))
        } finally {
            // Runs after success, API error or caught exception alike, emitting Failed with no
            // progress state.
            emit(Resource.Failed())
        }
    }
}
