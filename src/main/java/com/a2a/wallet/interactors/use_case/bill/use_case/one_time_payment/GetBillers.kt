/*
 * GetBillers only adds an invoke that forwards to the inherited execute of GetBillerList.
 */
package com.a2a.wallet.interactors.use_case.bill.use_case.one_time_payment

import com.a2a.wallet.data_source.bill.BillRepository
import com.a2a.wallet.data_source.settings.cache.user.UserCache

/** The billers that can be paid once. */
class GetBillers(billRepository: BillRepository, userCache: UserCache) : GetBillerList(billRepository, userCache) {
    /**
     * By default no biller code is given and post-paid billers are not filtered out.
     */
    operator fun invoke(billerCode: String? = null, filterPostPaidBillers: Boolean = false) =
        execute(billerCode, filterPostPaidBillers)
}
