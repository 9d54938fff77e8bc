package com.a2a.wallet.features.settings.ui.privacy;

// Signature-only placeholder until the class is written.
public class PrivacyAndPolicesViewModel extends androidx.lifecycle.ViewModel {
    public PrivacyAndPolicesViewModel(Object... args) {
    }
}
