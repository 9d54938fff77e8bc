package com.a2a.wallet.features.transfer.ui.home;

// Signature-only placeholder until the class is written.
public class TransferViewModel extends androidx.lifecycle.ViewModel {
    public TransferViewModel(Object... args) {
    }
}
