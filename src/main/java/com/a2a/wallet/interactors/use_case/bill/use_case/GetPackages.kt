/*
 * GetPackages passes a Bill to the inherited execute. GetPackagesBlock is the flow body that
 * builds a GetPackagesExecute from the use case and the bill and runs it on the collector it is
 * given.
 */
package com.a2a.wallet.interactors.use_case.bill.use_case

import com.a2a.wallet.data_source.bill.BillRepository
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.dto.response.BaseLookup
import com.a2a.wallet.domain.Bill
import core.Resource
import kotlinx.coroutines.flow.FlowCollector

/** The recharge packages for a mobile number and recharge value. */
class GetPackages(userCache: UserCache, billRepository: BillRepository) : GetPackagesUseCase(userCache, billRepository) {
    /**
     * The whole Bill is passed on unchanged; reading the number and value from it is left to the
     * execution.
     */
    operator fun invoke(bill: Bill) = execute(bill)
}

/** The body of [GetPackagesUseCase.execute]: [GetPackagesExecute]. */
class GetPackagesBlock(
    private val useCase: GetPackagesUseCase,
    private val bill: Bill,
) : suspend (FlowCollector<Resource<List<BaseLookup>>>) -> Unit {
    /**
     * A fresh GetPackagesExecute is built on every invocation.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<List<BaseLookup>>>) =
        GetPackagesExecute(useCase, bill)(collector)
}
