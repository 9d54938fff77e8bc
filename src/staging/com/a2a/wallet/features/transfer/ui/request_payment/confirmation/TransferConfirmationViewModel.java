package com.a2a.wallet.features.transfer.ui.request_payment.confirmation;

// Signature-only placeholder until the class is written.
public class TransferConfirmationViewModel extends androidx.lifecycle.ViewModel {
    public TransferConfirmationViewModel(Object... args) {
    }
}
