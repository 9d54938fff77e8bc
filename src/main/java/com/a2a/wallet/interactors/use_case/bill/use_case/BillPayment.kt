/*
 * Pays bills from the signed-in customer's balance. BillPayment forwards its four arguments to the
 * inherited execute, and PaymentBlock is the flow body that builds the payment request and sends
 * it through emitDone. The request carries the cached user, the bills, the credentials in their
 * remote form and the two flags as given. When the reply has a customer profile, it is saved to
 * the user cache.
 */
package com.a2a.wallet.interactors.use_case.bill.use_case

import com.a2a.wallet.data_source.bill.BillRepository
import com.a2a.wallet.data_source.bill.dto.BillPaymentRequest
import com.a2a.wallet.data_source.common.emitDone
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.new_.toRemote
import com.a2a.wallet.domain.Bill
import com.a2a.wallet.data_source.temp.dto.response.toDomain
import core.AuthCredentials
import core.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Pays bills, or a phone recharge, from the signed-in customer's balance. */
class BillPayment(billRepository: BillRepository, userCache: UserCache) : PaymentUseCase(billRepository, userCache) {
    /**
     * isPaymentAuthorization may be null and is passed on as null; isPaymentRequest is required.
     */
    operator fun invoke(
        bills: List<Bill>?,
        authenticationKeys: AuthCredentials,
        isPaymentAuthorization: Boolean?,
        isPaymentRequest: Boolean,
    ) = execute(bills, authenticationKeys, isPaymentAuthorization, isPaymentRequest)
}

/**
 * The body of [PaymentUseCase.execute]: the payment is reported as a success dialog with the
 * server's text, and the customer's new balance is kept.
 */
class PaymentBlock(
    private val useCase: PaymentUseCase,
    private val bills: List<Bill>?,
    private val authCredentials: AuthCredentials,
    private val isPaymentAuthorization: Boolean?,
    private val isPaymentRequest: Boolean,
) : suspend (FlowCollector<Resource<Unit>>) -> Unit {
    /**
     * emitDone's second block receives the reply body. A reply without custProfile leaves the
     * cached user unchanged.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<Unit>>) = collector.emitDone({
        // The user is read from the cache when the call runs. bills.orEmpty() turns a null list
        // into an empty one, so the request never holds a null bill list.
        useCase.billRepository.payBills(
            BillPaymentRequest(useCase.userCache.getCurrentUser(), bills.orEmpty(), authCredentials.toRemote(), isPaymentAuthorization, isPaymentRequest)
        )
    }) { body -> body.custProfile?.let { useCase.userCache.saveUser(it.toDomain()) } }
}
