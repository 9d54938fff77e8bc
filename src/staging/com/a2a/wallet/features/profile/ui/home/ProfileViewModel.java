package com.a2a.wallet.features.profile.ui.home;

// Signature-only placeholder until the class is written.
public class ProfileViewModel extends androidx.lifecycle.ViewModel {
    public ProfileViewModel(Object... args) {
    }
}
