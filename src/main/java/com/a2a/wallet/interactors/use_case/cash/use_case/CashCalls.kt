/*
 * Helpers shared by the cash use cases. cashRequest builds the request body from the cached user,
 * the credentials, the amount and an optional destination; for example, amount "12.5" becomes
 * 12.5, and a non-number throws. cashOut wraps a repository call in a flow reported through
 * emitDone. The ATM, agent and IBAN cash-outs all pass their call to cashOut, so they report and
 * cache in the same way.
 */
package com.a2a.wallet.interactors.use_case.cash.use_case

import com.a2a.wallet.data_source.cash.dto.CashResponse
import com.a2a.wallet.data_source.common.BaseResponse
import com.a2a.wallet.data_source.common.emitDone
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.dto.response.toDomain
import com.a2a.wallet.data_source.temp.dto.response.toRemote
import com.a2a.wallet.data_source.temp.new_.CashRequestBody
import com.a2a.wallet.data_source.temp.new_.dto.TransactionRemoteEntity
import com.a2a.wallet.data_source.temp.new_.toRemote
import core.AuthCredentials
import core.Resource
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
    // The call runs only when the flow is collected. When the reply has a customer profile, it
    // replaces the cached user; otherwise the cache is left as it was.
    emitDone(call) { body -> body.custProfile?.let { userCache.saveUser(it.toDomain()) } }
}
