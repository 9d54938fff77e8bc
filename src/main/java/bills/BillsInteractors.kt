package bills

import billcache.BillRequest
import billcache.CachedBillRequest
import billflows.BillCacheFlows
import billpayment.RemoteBillRequest
import com.a2a.wallet.interactors.use_case.bill.use_case.BillInquiry
import com.a2a.wallet.interactors.use_case.bill.use_case.BillPayment
import com.a2a.wallet.interactors.use_case.bill.use_case.one_time_payment.GetBillers

/** The bill use cases, handed out one by one by the component. */
class BillsInteractors(
    @JvmField val remoteBillRequest: RemoteBillRequest,
    @JvmField val getBillers: GetBillers,
    @JvmField val cachedBillRequest: CachedBillRequest,
    @JvmField val billCacheRequest: CachedBillRequest,
    @JvmField val fifthUseCase: EmptyBillUseCase,
    @JvmField val sixthUseCase: EmptyBillUseCase,
    @JvmField val billRequest: BillRequest,
    @JvmField val eighthUseCase: EmptyBillUseCase,
    @JvmField val ninthUseCase: EmptyBillUseCase,
    @JvmField val tenthUseCase: EmptyBillUseCase,
    @JvmField val billInquiry: BillInquiry,
    @JvmField val billCacheFlows: BillCacheFlows,
    @JvmField val billPayment: BillPayment,
)
