package com.a2a.wallet.features.common.ui.qr_generator.input;

// Signature-only placeholder until the class is written.
public class QRInputViewModel extends androidx.lifecycle.ViewModel {
    public QRInputViewModel(Object... args) {
    }
}
