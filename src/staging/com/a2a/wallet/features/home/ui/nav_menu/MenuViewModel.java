package com.a2a.wallet.features.home.ui.nav_menu;

// Signature-only placeholder until the class is written.
public class MenuViewModel extends androidx.lifecycle.ViewModel {
    public MenuViewModel(Object... args) {
    }
}
