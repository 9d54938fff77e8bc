package com.a2a.wallet.interactors.use_case.cash.use_case

import com.a2a.wallet.data_source.cash.dto.CashResponse
import com.a2a.wallet.data_source.common.BaseResponse
import com.a2a.wallet.data_source.common.body
import com.a2a.wallet.data_source.common.handleAPIError
import com.a2a.wallet.data_source.common.handleException
import com.a2a.wallet.data_source.common.resultState
import com.a2a.wallet.data_source.common.succeeded
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.dto.response.toDomain
import com.a2a.wallet.data_source.temp.dto.response.toRemote
import com.a2a.wallet.data_source.temp.new_.CashRequestBody
import com.a2a.wallet.data_source.temp.new_.dto.TransactionRemoteEntity
import com.a2a.wallet.data_source.temp.new_.toRemote
import core.AuthCredentials
import core.ProgressBarState
import core.Resource
import core.ResultState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The signed-in customer asks for [amount], to [destination] (an agent or an IBAN) where there is one. */
internal suspend fun cashRequest(userCache: UserCache, credentials: AuthCredentials, amount: String, destination: String? = null) =
    CashRequestBody(
        destinationIBAN = destination,
        requester = userCache.getCurrentUser().toRemote(),
        userAuthentication = credentials.toRemote(),
        transrefref = TransactionRemoteEntity(amount.toDouble()),
    )

/**
 * A cash-out as the confirmation reports it: the progress, then the server's text as a success or
 * failure dialog; on success the customer's new balance is kept.
 */
internal fun cashOut(userCache: UserCache, call: suspend () -> BaseResponse<CashResponse>): Flow<Resource<Unit>> = flow {
    emit(Resource.Failed(ProgressBarState.Loading))
    val result = try {
        val response = call()
        if (response.resultState() == ResultState.Success) {
            response.body().custProfile?.let { userCache.saveUser(it.toDomain()) }
            response.succeeded()
        } else handleAPIError(response.errorMsg)
    } catch (e: Exception) {
        handleException(e)
    }
    emit(result)
    emit(Resource.Failed())
}
