package com.a2a.wallet.features.beneficiary.ui.manage;

// Signature-only placeholder until the class is written.
public class BeneficiariesViewModel extends androidx.lifecycle.ViewModel {
    public BeneficiariesViewModel(Object... args) {
    }
}
