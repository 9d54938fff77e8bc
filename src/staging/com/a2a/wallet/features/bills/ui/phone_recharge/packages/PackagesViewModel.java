package com.a2a.wallet.features.bills.ui.phone_recharge.packages;

// Signature-only placeholder until the class is written.
public class PackagesViewModel extends androidx.lifecycle.ViewModel {
    public PackagesViewModel(Object... args) {
    }
}
