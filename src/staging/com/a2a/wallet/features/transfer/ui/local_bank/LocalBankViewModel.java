package com.a2a.wallet.features.transfer.ui.local_bank;

// Signature-only placeholder until the class is written.
public class LocalBankViewModel extends androidx.lifecycle.ViewModel {
    public LocalBankViewModel(Object... args) {
    }
}
