package com.a2a.wallet.features.settings.ui.about;

// Signature-only placeholder until the class is written.
public class AboutViewModel extends androidx.lifecycle.ViewModel {
    public AboutViewModel(Object... args) {
    }
}
