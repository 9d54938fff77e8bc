package com.a2a.wallet.features.cash.ui.in.result;

// Signature-only placeholder until the class is written.
public class CashInResultViewModel extends androidx.lifecycle.ViewModel {
    public CashInResultViewModel(Object... args) {
    }
}
