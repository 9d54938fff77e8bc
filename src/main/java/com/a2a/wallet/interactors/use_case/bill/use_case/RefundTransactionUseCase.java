package com.a2a.wallet.interactors.use_case.bill.use_case;

import com.a2a.wallet.data_source.bill.BillRepository;

import kotlinx.coroutines.flow.FlowKt;

import wd.h_2;

public final class RefundTransactionUseCase {
    public final BillRepository billRepository;

    public RefundTransactionUseCase(BillRepository billRepository) {
        h_2.f(billRepository, "billsRepository");
        this.billRepository = billRepository;
    }

    /**
     * transactionId comes before reference both here and in the block call. Both are String, so
     * swapping them would still compile.
     */
    public Object execute(String transactionId, String reference) {
        return FlowKt.p(new RefundTransaction$execute$2(this, transactionId, reference, null));
    }
}
