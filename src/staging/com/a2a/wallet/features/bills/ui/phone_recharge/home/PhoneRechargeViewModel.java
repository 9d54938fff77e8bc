package com.a2a.wallet.features.bills.ui.phone_recharge.home;

// Signature-only placeholder until the class is written.
public class PhoneRechargeViewModel extends androidx.lifecycle.ViewModel {
    public PhoneRechargeViewModel(Object... args) {
    }
}
