package com.a2a.wallet.features.prelogin.ui.createPassword

// Signature-only placeholders until the view model and its screen are written.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class CreateNewPasswordViewModel(vararg args: Any?) : ViewModel() {
    val uiState = mutableStateOf<Any>(Unit)

    fun onTriggerEvent(event: Any) {
    }
}

@Composable
fun CreateNewPasswordScreen(uiState: Any, onEvent: (Any) -> Unit) {
}
