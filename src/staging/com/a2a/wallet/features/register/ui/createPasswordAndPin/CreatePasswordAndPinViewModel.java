package com.a2a.wallet.features.register.ui.createPasswordAndPin;

// Signature-only placeholder until the class is written.
public class CreatePasswordAndPinViewModel extends androidx.lifecycle.ViewModel {
    public CreatePasswordAndPinViewModel(Object... args) {
    }
}
