package com.a2a.wallet.features.prelogin.ui.forgetPassword;

// Signature-only placeholder until the class is written.
public class ForgetPasswordViewModel extends androidx.lifecycle.ViewModel {
    public ForgetPasswordViewModel(Object... args) {
    }
}
