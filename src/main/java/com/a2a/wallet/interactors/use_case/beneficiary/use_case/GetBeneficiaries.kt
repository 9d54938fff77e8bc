/*
 * Combines a server refresh with the cached list. The refresh's own results are shown except its
 * success, and then every change to BeneficiaryCache becomes a Success value.
 */
package com.a2a.wallet.interactors.use_case.beneficiary.use_case

import com.a2a.wallet.data_source.beneficiary.BeneficiaryRepository
import com.a2a.wallet.data_source.temp.dto.response.BeneficiaryResponseBody
import core.Resource
import fundamentals.Fundamentals
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Asks the server for the beneficiaries (its progress and failure come first), then follows the
 * kept list as it changes, until the collection ends.
 */
class GetBeneficiaries(private val fundamentals: Fundamentals, private val repository: BeneficiaryRepository) {
    operator fun invoke(): Flow<Resource<BeneficiaryResponseBody>> = flow {
        val caches = fundamentals.caches
        // UpdateBeneficiaries saves the server list to beneficiaryCache. Its Success is dropped
        // here, so the only Success values come from the cache below. The next emitAll starts only
        // after this request flow completes.
        emitAll(UpdateBeneficiaries(repository, caches.beneficiaryCache, caches.userCache)().filterNot { it is Resource.Success })
        // Each list the cache emits is wrapped in a new BeneficiaryResponseBody. If the request
        // failed, the cached list still follows the failure.
        emitAll(caches.beneficiaryCache.beneficiaries().map { Resource.Success(BeneficiaryResponseBody(it)) })
    }
}
