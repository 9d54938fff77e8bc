/*
 * Fetches the beneficiaries of the cached user from the server and overwrites BeneficiaryCache
 * with the reply's list. GetBeneficiaries uses this for its refresh step.
 */
package com.a2a.wallet.interactors.use_case.beneficiary.use_case

import com.a2a.wallet.data_source.beneficiary.BeneficiaryRepository
import com.a2a.wallet.data_source.beneficiary.cache.BeneficiaryCache
import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.dto.response.BeneficiaryResponseBody
import core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Asks the server afresh for the signed-in customer's beneficiaries and keeps them. */
class UpdateBeneficiaries(
    private val repository: BeneficiaryRepository,
    private val cache: BeneficiaryCache,
    private val userCache: UserCache,
) {
    operator fun invoke(): Flow<Resource<BeneficiaryResponseBody>> = flow {
        // The user is read from the cache when the flow is collected. The save block receives the
        // reply body and stores its beneficiaries list as a whole.
        emitCall({ repository.getBeneficiaries(userCache.getCurrentUser()) }) { cache.save(it.beneficiaries) }
    }
}
