package com.a2a.wallet.features.cash.ui.out;

// Signature-only placeholder until the class is written.
public class CashOutViewModel extends androidx.lifecycle.ViewModel {
    public CashOutViewModel(Object... args) {
    }
    public final androidx.compose.runtime.MutableState<Object> uiState =
            androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public void onTriggerEvent(Object event) {
    }
}
