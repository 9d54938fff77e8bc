package com.a2a.wallet.features.home.ui.transactionHistory.filter;

// Signature-only placeholder until the class is written.
public class TransactionFilterViewModel extends androidx.lifecycle.ViewModel {
    public androidx.compose.runtime.MutableState<ui.transactionfilter.TransactionFilterState> state;
    public TransactionFilterViewModel(Object... args) {
    }
}
