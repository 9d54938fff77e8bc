package com.a2a.wallet.features.settings.ui.locator.list;

// Signature-only placeholder until the class is written.
public class LocatorViewModel extends androidx.lifecycle.ViewModel {
    public LocatorViewModel(Object... args) {
    }
    public final androidx.compose.runtime.MutableState<Object> uiState =
            androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public void onTriggerEvent(Object event) {
    }
}
