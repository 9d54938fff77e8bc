package com.a2a.wallet.features.cash.ui.in.verification;

// Signature-only placeholder until the class is written.
public class CashInVerificationViewModel extends androidx.lifecycle.ViewModel {
    public CashInVerificationViewModel(Object... args) {
    }
}
