/*
 * Asks the server to delete one beneficiary by id for the cached user. The cache is then
 * overwritten with the list the reply carries, so it follows the server and is not edited locally.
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

/** Deletes the beneficiary with [id][invoke] and keeps the list the server answers. */
class DeleteBeneficiary(
    private val repository: BeneficiaryRepository,
    private val cache: BeneficiaryCache,
    private val userCache: UserCache,
) {
    operator fun invoke(id: String): Flow<Resource<BeneficiaryResponseBody>> = flow {
        // The id is sent as given. The current user is read when the flow is collected, and the
        // reply's beneficiaries list is saved as a whole.
        emitCall({ repository.deleteBeneficiary(userCache.getCurrentUser(), id) }) { cache.save(it.beneficiaries) }
    }
}
