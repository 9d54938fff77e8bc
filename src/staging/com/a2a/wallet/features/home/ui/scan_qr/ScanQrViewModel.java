package com.a2a.wallet.features.home.ui.scan_qr;

// Signature-only placeholder until the class is written.
public class ScanQrViewModel extends androidx.lifecycle.ViewModel {
    public ScanQrViewModel(Object... args) {
    }
}
