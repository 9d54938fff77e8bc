package com.a2a.wallet.features.settings.ui.second_factor;

// Signature-only placeholder until the class is written.
public class SecondFactorViewModel extends androidx.lifecycle.ViewModel {
    public SecondFactorViewModel(Object... args) {
    }
}
