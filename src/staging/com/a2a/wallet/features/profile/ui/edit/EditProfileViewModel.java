package com.a2a.wallet.features.profile.ui.edit;

// Signature-only placeholder until the class is written.
public class EditProfileViewModel extends androidx.lifecycle.ViewModel {
    public EditProfileViewModel(Object... args) {
    }
    public <T> T initialize(Object... args) {
        return null;
    }
}
