package com.a2a.wallet.features.home.ui.transactionHistory.details;

// Signature-only placeholder until the class is written.
public class TransactionDetailsViewModel extends androidx.lifecycle.ViewModel {
    public TransactionDetailsViewModel(Object... args) {
    }
}
