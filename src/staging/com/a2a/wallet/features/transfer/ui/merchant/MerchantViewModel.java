package com.a2a.wallet.features.transfer.ui.merchant;

// Signature-only placeholder until the class is written.
public class MerchantViewModel extends androidx.lifecycle.ViewModel {
    public MerchantViewModel(Object... args) {
    }
}
