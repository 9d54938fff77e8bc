package com.a2a.wallet.features.settings.ui.contact;

// Signature-only placeholder until the class is written.
public class ContactUsViewModel extends androidx.lifecycle.ViewModel {
    public ContactUsViewModel(Object... args) {
    }
}
