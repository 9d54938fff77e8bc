package com.a2a.wallet.features.prelogin.ui.accountVerification;

// Signature-only placeholder until the class is written.
public class AccountVerificationViewModel extends androidx.lifecycle.ViewModel {
    public AccountVerificationViewModel(Object... args) {
    }
}
