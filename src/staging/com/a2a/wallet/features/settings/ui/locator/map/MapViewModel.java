package com.a2a.wallet.features.settings.ui.locator.map;

// Signature-only placeholder until the class is written.
public class MapViewModel extends androidx.lifecycle.ViewModel {
    public MapViewModel(Object... args) {
    }
}
