package com.a2a.wallet.features.transfer.ui.request_payment.input;

// Signature-only placeholder until the class is written.
public class RequestPaymentInputViewModel extends androidx.lifecycle.ViewModel {
    public RequestPaymentInputViewModel(Object... args) {
    }
}
