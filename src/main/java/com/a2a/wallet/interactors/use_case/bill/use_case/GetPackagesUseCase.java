/*
 * Wraps a lookup for one bill in a cold flow whose items are Resource values holding a list of
 * BaseLookup. GetPackagesBlock receives the bill and this instance, and through the instance it
 * reaches the user cache and bill repository.
 */
package com.a2a.wallet.interactors.use_case.bill.use_case;

import com.a2a.wallet.data_source.bill.BillRepository;
import com.a2a.wallet.data_source.settings.cache.user.UserCache;
import com.a2a.wallet.domain.Bill;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import com.a2a.wallet.data_source.temp.dto.response.BaseLookup;
import core.Resource;

import kotlin.jvm.internal.Intrinsics;

public class GetPackagesUseCase {
    public final BillRepository billRepository;
    public final UserCache userCache;

    /**
     * The cache comes first here, unlike the bill inquiry and payment use cases, which take the
     * repository first, so positional callers must keep this order.
     */
    public GetPackagesUseCase(UserCache userCache, BillRepository billRepository) {
        Intrinsics.checkNotNullParameter(userCache, "userCache");
        Intrinsics.checkNotNullParameter(billRepository, "billRepository");
        this.userCache = userCache;
        this.billRepository = billRepository;
    }

    public Flow<Resource<List<BaseLookup>>> execute(Bill bill) {
        return FlowKt.flow((kotlin.jvm.functions.Function2) new GetPackagesBlock(this, bill));
    }
}
