package com.a2a.wallet.features.common.ui.pin;

// Signature-only placeholder until the class is written.
public class PinViewModel extends androidx.lifecycle.ViewModel {
    public PinViewModel(Object... args) {
    }
}
