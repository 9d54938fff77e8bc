package com.a2a.wallet.features.prelogin.ui.createPassword;

// Signature-only placeholder until the class is written.
public class CreateNewPasswordViewModel extends androidx.lifecycle.ViewModel {
    public CreateNewPasswordViewModel(Object... args) {
    }
}
