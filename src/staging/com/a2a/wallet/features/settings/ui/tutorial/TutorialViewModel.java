package com.a2a.wallet.features.settings.ui.tutorial;

// Signature-only placeholder until the class is written.
public class TutorialViewModel extends androidx.lifecycle.ViewModel {
    public TutorialViewModel(Object... args) {
    }
}
