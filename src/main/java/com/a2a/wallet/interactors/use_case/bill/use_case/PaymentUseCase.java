/*
 * Builds a cold flow of Resource<Unit> for paying a list of bills with the given credentials, so
 * success carries no payload and only the Resource state matters to callers. PaymentBlock reaches
 * the repository and user cache through this instance.
 */
package com.a2a.wallet.interactors.use_case.bill.use_case;

import com.a2a.wallet.data_source.bill.BillRepository;
import com.a2a.wallet.data_source.settings.cache.user.UserCache;

import java.util.List;

import core.AuthCredentials;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import com.a2a.wallet.domain.Bill;
import core.Resource;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public class PaymentUseCase {
    public final BillRepository billRepository;
    public final UserCache userCache;

    public PaymentUseCase(BillRepository billRepository, UserCache userCache) {
        Intrinsics.checkNotNullParameter(billRepository, "billRepository");
        Intrinsics.checkNotNullParameter(userCache, "userCache");
        this.billRepository = billRepository;
        this.userCache = userCache;
    }

    /**
     * isPaymentAuthorization is a boxed Boolean and may be null, unlike isPaymentRequest. Both go to the block
     * unchanged and in the same order as here.
     */
    public Flow<Resource<Unit>> execute(List<Bill> bills, AuthCredentials authCredentials, Boolean isPaymentAuthorization, boolean isPaymentRequest) {
        // Nothing runs here. Each collection starts the block afresh, so collecting the same flow
        // twice runs the payment block twice.
        return FlowKt.flow((kotlin.jvm.functions.Function2) new PaymentBlock(this, bills, authCredentials, isPaymentAuthorization, isPaymentRequest));
    }
}
