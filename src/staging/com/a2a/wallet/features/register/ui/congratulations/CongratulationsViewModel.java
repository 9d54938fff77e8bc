package com.a2a.wallet.features.register.ui.congratulations;

// Signature-only placeholder until the class is written.
public class CongratulationsViewModel extends androidx.lifecycle.ViewModel {
    public CongratulationsViewModel(Object... args) {
    }
}
