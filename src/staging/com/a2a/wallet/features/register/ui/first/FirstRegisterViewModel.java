package com.a2a.wallet.features.register.ui.first;

// Signature-only placeholder until the class is written.
public class FirstRegisterViewModel extends androidx.lifecycle.ViewModel {
    public FirstRegisterViewModel(Object... args) {
    }
}
