package com.a2a.wallet.features.profile.ui.nickname;

// Signature-only placeholder until the class is written.
public class NicknameViewModel extends androidx.lifecycle.ViewModel {
    public NicknameViewModel(Object... args) {
    }
}
