/*
 * Cash-out at an ATM, built on the shared cashRequest and cashOut helpers.
 */
package com.a2a.wallet.interactors.use_case.cash.use_case

import com.a2a.wallet.data_source.cash.CashRepository
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import core.AuthCredentials

/** Cash taken out at an ATM without a card: the balance pays it, and the server's text gives the code to enter at the ATM. */
class ATMCashOut(private val cashRepository: CashRepository, private val userCache: UserCache) {
    /**
     * No destination is given. The reply's profile, when present, replaces the cached user.
     */
    fun execute(amount: String, credentials: AuthCredentials) =
        cashOut(userCache) { cashRepository.atmCashOut(cashRequest(userCache, credentials, amount)) }
}
