package com.a2a.wallet.features.settings.ui.biometric;

// Signature-only placeholder until the class is written.
public class BiometricViewModel extends androidx.lifecycle.ViewModel {
    public BiometricViewModel(Object... args) {
    }
}
