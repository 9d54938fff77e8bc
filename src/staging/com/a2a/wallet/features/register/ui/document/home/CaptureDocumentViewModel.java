package com.a2a.wallet.features.register.ui.document.home;

// Signature-only placeholder until the class is written.
public class CaptureDocumentViewModel extends androidx.lifecycle.ViewModel {
    public CaptureDocumentViewModel(Object... args) {
    }
}
