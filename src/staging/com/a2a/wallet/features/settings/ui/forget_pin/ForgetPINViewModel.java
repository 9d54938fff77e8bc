package com.a2a.wallet.features.settings.ui.forget_pin;

// Signature-only placeholder until the class is written.
public class ForgetPINViewModel extends androidx.lifecycle.ViewModel {
    public ForgetPINViewModel(Object... args) {
    }
}
