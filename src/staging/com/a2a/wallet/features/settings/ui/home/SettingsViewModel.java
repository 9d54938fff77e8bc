package com.a2a.wallet.features.settings.ui.home;

// Signature-only placeholder until the class is written.
public class SettingsViewModel extends androidx.lifecycle.ViewModel {
    public SettingsViewModel(Object... args) {
    }
}
