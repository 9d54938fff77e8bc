package com.a2a.wallet.features.prelogin.ui.landing;

// Signature-only placeholder until the class is written.
public class BankOrWalletViewModel extends androidx.lifecycle.ViewModel {
    public BankOrWalletViewModel(Object... args) {
    }
}
