/*
 * Produces a cold flow of Resource<Unit> for one transaction id and reference, with
 * RefundTransactionBlock reaching the bill repository through this instance. Unlike the other bill
 * use cases, it needs no user cache.
 */
package com.a2a.wallet.interactors.use_case.bill.use_case;

import com.a2a.wallet.data_source.bill.BillRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import core.Resource;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public class RefundTransactionUseCase {
    public final BillRepository billRepository;

    public RefundTransactionUseCase(BillRepository billRepository) {
        Intrinsics.checkNotNullParameter(billRepository, "billsRepository");
        this.billRepository = billRepository;
    }

    public Flow<Resource<Unit>> execute(String transactionId, String reference) {
        return FlowKt.flow((kotlin.jvm.functions.Function2) new RefundTransactionBlock(this, transactionId, reference));
    }
}
