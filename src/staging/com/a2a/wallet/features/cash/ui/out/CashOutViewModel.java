package com.a2a.wallet.features.cash.ui.out;

// Signature-only placeholder until the class is written.
public class CashOutViewModel extends androidx.lifecycle.ViewModel {
    public CashOutViewModel(Object... args) {
    }
}
