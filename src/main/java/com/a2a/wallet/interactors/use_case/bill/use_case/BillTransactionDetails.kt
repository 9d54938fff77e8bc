package com.a2a.wallet.interactors.use_case.bill.use_case

import com.a2a.wallet.data_source.bill.BillRepository
import com.a2a.wallet.data_source.bill.dto.RefundTransactionRequest
import com.a2a.wallet.data_source.common.handleAPIError
import com.a2a.wallet.data_source.common.handleException
import com.a2a.wallet.data_source.common.resultState
import com.a2a.wallet.data_source.common.succeeded
import core.ProgressBarState
import core.Resource
import core.ResultState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The details screen's bill use case: it refunds the transaction shown (see [RefundTransactionUseCase]). */
class BillTransactionDetails(billRepository: BillRepository) : RefundTransactionUseCase(billRepository)

/** The body of [RefundTransactionUseCase.execute]: the refund is reported as a success dialog with the server's text. */
class `RefundTransaction$execute$2`(
    private val useCase: RefundTransactionUseCase,
    private val transactionId: String,
    private val reference: String,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Resource<Unit>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<Unit>>) {
        try {
            collector.emit(Resource.Failed(ProgressBarState.Loading))
            val response = useCase.billRepository.refundTransaction(RefundTransactionRequest(transactionId, reference))
            if (response.resultState() == ResultState.Success) {
                collector.emit(response.succeeded())
            } else {
                collector.emit(handleAPIError(response.errorMsg))
            }
        } catch (e: Exception) {
            collector.emit(handleException(e))
        } finally {
            collector.emit(Resource.Failed())
        }
    }
}
