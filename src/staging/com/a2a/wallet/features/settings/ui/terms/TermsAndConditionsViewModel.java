package com.a2a.wallet.features.settings.ui.terms;

// Signature-only placeholder until the class is written.
public class TermsAndConditionsViewModel extends androidx.lifecycle.ViewModel {
    public TermsAndConditionsViewModel(Object... args) {
    }
}
