/*
 * Turns a list of bills into a cold flow of Resource values carrying a BillsResponseBody.
 * BillInquiryBlock gets this instance, and through it the bill repository and user cache, together
 * with the bills. The block runs only when the returned flow is collected, and again on every
 * collection.
 */
package com.a2a.wallet.interactors.use_case.bill.use_case;

import com.a2a.wallet.data_source.bill.BillRepository;
import com.a2a.wallet.data_source.settings.cache.user.UserCache;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import com.a2a.wallet.data_source.temp.dto.response.BillsResponseBody;
import com.a2a.wallet.domain.Bill;
import core.Resource;

import kotlin.jvm.internal.Intrinsics;

public class BillInquiryUseCase {
    public final BillRepository billRepository;
    public final UserCache userCache;

    public BillInquiryUseCase(BillRepository billRepository, UserCache userCache) {
        // Both checks throw at construction when a dependency is null, so execute can hand this
        // instance to the block without testing either field.
        Intrinsics.checkNotNullParameter(billRepository, "billRepository");
        Intrinsics.checkNotNullParameter(userCache, "userCache");
        this.billRepository = billRepository;
        this.userCache = userCache;
    }

    public Flow<Resource<BillsResponseBody>> execute(List<Bill> bills) {
        return FlowKt.flow((kotlin.jvm.functions.Function2) new BillInquiryBlock(this, bills));
    }
}
