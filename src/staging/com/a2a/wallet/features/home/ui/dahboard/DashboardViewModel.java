package com.a2a.wallet.features.home.ui.dahboard;

// Signature-only placeholder until the class is written.
public class DashboardViewModel extends androidx.lifecycle.ViewModel {
    public DashboardViewModel(Object... args) {
    }
}
