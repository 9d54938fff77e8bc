package com.a2a.wallet.features.settings.ui.charges_limits;

// Signature-only placeholder until the class is written.
public class ChargesAndLimitsViewModel extends androidx.lifecycle.ViewModel {
    public ChargesAndLimitsViewModel(Object... args) {
    }
}
