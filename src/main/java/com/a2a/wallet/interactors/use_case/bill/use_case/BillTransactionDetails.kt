/*
 * Refunds a transaction. BillTransactionDetails only inherits RefundTransactionUseCase, and
 * RefundTransactionBlock is the flow body that sends the transaction id and reference to the
 * repository's refund call.
 */
package com.a2a.wallet.interactors.use_case.bill.use_case

import com.a2a.wallet.data_source.bill.BillRepository
import com.a2a.wallet.data_source.bill.dto.RefundTransactionRequest
import com.a2a.wallet.data_source.common.emitDone
import core.Resource
import kotlinx.coroutines.flow.FlowCollector

/** The details screen's bill use case: it refunds the transaction shown (see [RefundTransactionUseCase]). */
class BillTransactionDetails(billRepository: BillRepository) : RefundTransactionUseCase(billRepository)

/** The body of [RefundTransactionUseCase.execute]: the refund is reported as a success dialog with the server's text. */
class RefundTransactionBlock(
    private val useCase: RefundTransactionUseCase,
    private val transactionId: String,
    private val reference: String,
) : suspend (FlowCollector<Resource<Unit>>) -> Unit {
    /**
     * emitDone gets no second block, so nothing is cached after a refund. The id and reference are
     * sent exactly as given.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<Unit>>) =
        collector.emitDone({ useCase.billRepository.refundTransaction(RefundTransactionRequest(transactionId, reference)) })
}
