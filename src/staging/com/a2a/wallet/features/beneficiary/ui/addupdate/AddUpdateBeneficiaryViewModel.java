package com.a2a.wallet.features.beneficiary.ui.addupdate;

// Signature-only placeholder until the class is written.
public class AddUpdateBeneficiaryViewModel extends androidx.lifecycle.ViewModel {
    public AddUpdateBeneficiaryViewModel(Object... args) {
    }
}
