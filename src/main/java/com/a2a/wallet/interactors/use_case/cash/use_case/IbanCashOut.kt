/*
 * Pays out to a bank account through the shared cashRequest and cashOut helpers.
 */
package com.a2a.wallet.interactors.use_case.cash.use_case

import com.a2a.wallet.data_source.cash.CashRepository
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import core.AuthCredentials

/** A merchant's balance paid out to a bank account, given by its IBAN. */
class IbanCashOut(private val cashRepository: CashRepository, private val userCache: UserCache, @Suppress("UNUSED_PARAMETER") persist: UserPersist) {
    /**
     * The IBAN goes into the destination slot that AgentCashOut uses for the agent code.
     */
    fun execute(iban: String, amount: String, credentials: AuthCredentials) =
        cashOut(userCache) { cashRepository.ibanCashOut(cashRequest(userCache, credentials, amount, iban)) }
}
