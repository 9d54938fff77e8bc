package com.a2a.wallet.features.transfer.ui.request_payment.complete;

// Signature-only placeholder until the class is written.
public class CompleteRequestPaymentViewModel extends androidx.lifecycle.ViewModel {
    public CompleteRequestPaymentViewModel(Object... args) {
    }
}
