package com.a2a.wallet.features.settings.ui.change_language;

// Signature-only placeholder until the class is written.
public class ChangeLanguageViewModel extends androidx.lifecycle.ViewModel {
    public ChangeLanguageViewModel(Object... args) {
    }
}
