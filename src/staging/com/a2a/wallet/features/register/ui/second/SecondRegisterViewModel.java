package com.a2a.wallet.features.register.ui.second;

// Signature-only placeholder until the class is written.
public class SecondRegisterViewModel extends androidx.lifecycle.ViewModel {
    public SecondRegisterViewModel(Object... args) {
    }
    public androidx.compose.runtime.MutableState<ui.registration.RegistrationState> uiState;
    public void onTriggerEvent(ui.registration.RegistrationEvent event) {
    }
}
