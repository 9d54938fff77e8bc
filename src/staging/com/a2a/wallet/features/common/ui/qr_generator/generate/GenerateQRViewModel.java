package com.a2a.wallet.features.common.ui.qr_generator.generate;

// Signature-only placeholder until the class is written.
public class GenerateQRViewModel extends androidx.lifecycle.ViewModel {
    public GenerateQRViewModel(Object... args) {
    }
}
