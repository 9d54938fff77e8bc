package com.a2a.wallet.features.transfer.ui.mobile;

// Signature-only placeholder until the class is written.
public class TransferToMobileViewModel extends androidx.lifecycle.ViewModel {
    public TransferToMobileViewModel(Object... args) {
    }
}
