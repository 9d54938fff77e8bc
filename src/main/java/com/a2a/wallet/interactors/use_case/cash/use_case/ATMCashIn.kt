/*
 * Requests an ATM cash-in code in two steps over one shared object. A screen sets amount, and
 * execute later builds the request from that amount, the cached user and the credentials.
 */
package com.a2a.wallet.interactors.use_case.cash.use_case

import com.a2a.wallet.data_source.cash.CashRepository
import com.a2a.wallet.data_source.cash.dto.CashResponse
import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import core.AuthCredentials
import core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cash paid in at an ATM. The amount screen and the verification share this object: the amount is
 * kept here until the PIN is given, and then the server issues the code to enter at the ATM.
 */
class ATMCashIn(private val cashRepository: CashRepository, private val userCache: UserCache) {
    /** The amount asked for on the amount screen. */
    var amount: String = ""

    fun execute(credentials: AuthCredentials): Flow<Resource<CashResponse>> = flow {
        emitCall({ cashRepository.atmCashIn(cashRequest(userCache, credentials, amount)) })
    }
}
