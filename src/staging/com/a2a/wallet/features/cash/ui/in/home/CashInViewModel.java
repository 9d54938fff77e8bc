package com.a2a.wallet.features.cash.ui.in.home;

// Signature-only placeholder until the class is written.
public class CashInViewModel extends androidx.lifecycle.ViewModel {
    public CashInViewModel(Object... args) {
    }
}
