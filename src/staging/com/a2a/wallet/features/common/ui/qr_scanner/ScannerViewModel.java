package com.a2a.wallet.features.common.ui.qr_scanner;

// Signature-only placeholder until the class is written.
public class ScannerViewModel extends androidx.lifecycle.ViewModel {
    public ScannerViewModel(Object... args) {
    }
}
