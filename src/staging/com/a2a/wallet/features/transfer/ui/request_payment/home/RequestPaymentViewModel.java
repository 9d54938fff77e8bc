package com.a2a.wallet.features.transfer.ui.request_payment.home;

// Signature-only placeholder until the class is written.
public class RequestPaymentViewModel extends androidx.lifecycle.ViewModel {
    public RequestPaymentViewModel(Object... args) {
    }
}
