package com.a2a.wallet.features.transfer.ui.bea;

// Signature-only placeholder until the class is written.
public class TransferToBeaViewModel extends androidx.lifecycle.ViewModel {
    public TransferToBeaViewModel(Object... args) {
    }
}
