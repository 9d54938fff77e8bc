package com.a2a.wallet.features.home.ui.transactionHistory.home;

// Signature-only placeholder until the class is written.
public class TransactionViewModel extends androidx.lifecycle.ViewModel {
    public TransactionViewModel(Object... args) {
    }
}
