package com.a2a.wallet.features.register.ui.terms;

// Signature-only placeholder until the class is written.
public class TermsViewModel extends androidx.lifecycle.ViewModel {
    public TermsViewModel(Object... args) {
    }
}
