package com.a2a.wallet.features.common.ui.confirmation;

// Signature-only placeholder until the class is written.
public class ConfirmationViewModel extends androidx.lifecycle.ViewModel {
    public ConfirmationViewModel(Object... args) {
    }
}
