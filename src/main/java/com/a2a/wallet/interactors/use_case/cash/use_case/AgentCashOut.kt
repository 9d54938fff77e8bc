/*
 * Cash-out through an agent, built on the shared cashRequest and cashOut helpers.
 */
package com.a2a.wallet.interactors.use_case.cash.use_case

import com.a2a.wallet.data_source.cash.CashRepository
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import core.AuthCredentials

/** Cash taken out at the agent whose code is given; the balance pays it. */
class AgentCashOut(private val cashRepository: CashRepository, private val userCache: UserCache) {
    /**
     * The agent code goes into the request's destination slot.
     */
    fun execute(agentCode: String, amount: String, credentials: AuthCredentials) =
        cashOut(userCache) { cashRepository.agentCashOut(cashRequest(userCache, credentials, amount, agentCode)) }
}
