package com.a2a.wallet.features.settings.ui.change_pin;

// Signature-only placeholder until the class is written.
public class ChangePINViewModel extends androidx.lifecycle.ViewModel {
    public ChangePINViewModel(Object... args) {
    }
}
