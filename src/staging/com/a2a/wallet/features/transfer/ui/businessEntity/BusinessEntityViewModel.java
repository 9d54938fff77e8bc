package com.a2a.wallet.features.transfer.ui.businessEntity;

// Signature-only placeholder until the class is written.
public class BusinessEntityViewModel extends androidx.lifecycle.ViewModel {
    public BusinessEntityViewModel(Object... args) {
    }
}
