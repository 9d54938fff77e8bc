package com.a2a.wallet.features.prelogin.ui.login;

// Signature-only placeholder until the class is written.
public class LoginViewModel extends androidx.lifecycle.ViewModel {
    public LoginViewModel(Object... args) {
    }
}
