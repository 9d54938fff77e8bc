package com.a2a.wallet.features.register.ui.document.pic_document;

// Signature-only placeholder until the class is written.
public class PicDocumentViewModel extends androidx.lifecycle.ViewModel {
    public PicDocumentViewModel(Object... args) {
    }
}
