package com.a2a.wallet.features.prelogin.ui.new_pin;

// Signature-only placeholder until the class is written.
public class NewPINViewModel extends androidx.lifecycle.ViewModel {
    public NewPINViewModel(Object... args) {
    }
}
