/*
 * BillInquiry is a plain subclass of BillInquiryUseCase. BillInquiryBlock can serve as a flow's
 * body: called with a collector, it builds a BillInquiryExecute from the use case and the bills
 * and runs it on that collector.
 */
package com.a2a.wallet.interactors.use_case.bill.use_case

import com.a2a.wallet.data_source.bill.BillRepository
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.dto.response.BillsResponseBody
import com.a2a.wallet.domain.Bill
import core.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Asks the server for the open bills of the subscribers given. */
class BillInquiry(billRepository: BillRepository, userCache: UserCache) : BillInquiryUseCase(billRepository, userCache)

/** The body of [BillInquiryUseCase.execute]: [BillInquiryExecute]. */
class BillInquiryBlock(
    private val useCase: BillInquiryUseCase,
    private val bills: List<Bill>,
) : suspend (FlowCollector<Resource<BillsResponseBody>>) -> Unit {
    /**
     * A fresh BillInquiryExecute is built on every invocation.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<BillsResponseBody>>) =
        BillInquiryExecute(useCase, bills)(collector)
}
