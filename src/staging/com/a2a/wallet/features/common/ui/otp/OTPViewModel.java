package com.a2a.wallet.features.common.ui.otp;

// Signature-only placeholder until the class is written.
public class OTPViewModel extends androidx.lifecycle.ViewModel {
    public OTPViewModel(Object... args) {
    }
}
