package com.a2a.wallet.interactors.use_case.bill.use_case;

import com.a2a.wallet.data_source.bill.BillRepository;
import com.a2a.wallet.data_source.settings.cache.user.UserCache;

import java.util.List;

import core.AuthCredentials;

import kotlinx.coroutines.flow.FlowKt;

import wd.h_2;

public final class PaymentUseCase {
    public final BillRepository billRepository;
    public final UserCache userCache;

    public PaymentUseCase(BillRepository billRepository, UserCache userCache) {
        h_2.f(billRepository, "billRepository");
        h_2.f(userCache, "userCache");
        this.billRepository = billRepository;
        this.userCache = userCache;
    }

    /**
     * optionalFlag is a boxed Boolean and may be null, unlike requiredFlag. Both go to the block
     * unchanged and in the same order as here.
     */
    public Object execute(List list, AuthCredentials authCredentials, Boolean optionalFlag, boolean requiredFlag) {
        return FlowKt.p(new Payment$execute$2(this, list, authCredentials, optionalFlag, requiredFlag, null));
    }
}
