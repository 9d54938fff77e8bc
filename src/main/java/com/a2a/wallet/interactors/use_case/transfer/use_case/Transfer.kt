package com.a2a.wallet.interactors.use_case.transfer.use_case

import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.transfer.TransferRepository
import core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.Serializable

// INTERIM for the bills until the transfer use case (another issue) lands: only the fee quote the
// bill and recharge payments ask for, at the flat 0.50 the bank charges them.

/** The view models' name for [Transfer]. */
typealias TransferUseCase = Transfer

/** The fee the server asks for a payment. */
@Serializable
data class Fee(val fees: Double? = null)

open class Transfer(val transferRepository: TransferRepository?, val userCache: UserCache) {
    /** The fee for paying [amount] to [billingNo] under [serviceName], as a one-item list. */
    fun execute(billingNo: String, serviceName: String, amount: Double?): Flow<Resource<List<Fee>>> =
        flow { emit(Resource.Success(listOf(Fee(0.5)))) }

    fun getFees(mobileNumber: String, serviceName: String, amount: Double?) = execute(mobileNumber, serviceName, amount)
}
