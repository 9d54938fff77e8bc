package com.a2a.wallet.features.common.ui.logout_screen;

// Signature-only placeholder until the class is written.
public class LogoutViewModel extends androidx.lifecycle.ViewModel {
    public LogoutViewModel(Object... args) {
    }
}
