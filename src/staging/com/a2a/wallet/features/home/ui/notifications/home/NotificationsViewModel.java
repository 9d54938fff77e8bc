package com.a2a.wallet.features.home.ui.notifications.home;

// Signature-only placeholder until the class is written.
public class NotificationsViewModel extends androidx.lifecycle.ViewModel {
    public NotificationsViewModel(Object... args) {
    }
}
