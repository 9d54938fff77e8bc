package com.a2a.wallet.features.bills.ui.billers;

// Signature-only placeholder until the class is written.
public class BillersViewModel extends androidx.lifecycle.ViewModel {
    public BillersViewModel(Object... args) {
    }
    public <T> T initialize(Object... args) {
        return null;
    }
}
