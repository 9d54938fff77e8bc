package com.a2a.wallet.features.settings.ui.change_password;

// Signature-only placeholder until the class is written.
public class ChangePasswordViewModel extends androidx.lifecycle.ViewModel {
    public ChangePasswordViewModel(Object... args) {
    }
}
