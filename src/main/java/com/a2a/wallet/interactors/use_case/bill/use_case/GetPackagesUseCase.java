package com.a2a.wallet.interactors.use_case.bill.use_case;

import com.a2a.wallet.data_source.bill.BillRepository;
import com.a2a.wallet.data_source.settings.cache.user.UserCache;
import com.a2a.wallet.domain.Bill;

import kotlinx.coroutines.flow.FlowKt;

import wd.h_2;

public final class GetPackagesUseCase {
    public final BillRepository billRepository;
    public final UserCache userCache;

    /**
     * Takes userCache before billRepository, the reverse of BillInquiryUseCase, so callers must
     * match this order.
     */
    public GetPackagesUseCase(UserCache userCache, BillRepository billRepository) {
        h_2.f(userCache, "userCache");
        h_2.f(billRepository, "billRepository");
        this.userCache = userCache;
        this.billRepository = billRepository;
    }

    /**
     * The bill is passed on unchecked, so a null bill reaches the block.
     */
    public Object execute(Bill bill) {
        return FlowKt.p(new GetPackages$execute$2(this, bill, null));
    }
}
