package com.a2a.wallet.features.home.ui.transactionHistory.refund_transaction;

// Signature-only placeholder until the class is written.
public class RefundTransactionViewModel extends androidx.lifecycle.ViewModel {
    public RefundTransactionViewModel(Object... args) {
    }
}
