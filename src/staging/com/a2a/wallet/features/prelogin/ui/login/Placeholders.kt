package com.a2a.wallet.features.prelogin.ui.login

// Signature-only placeholders until the view model and its screen are written.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class LoginViewModel(vararg args: Any?) : ViewModel() {
    val uiState = mutableStateOf<Any>(Unit)

    fun onTriggerEvent(event: Any) {
    }
}

@Composable
fun LoginScreen(uiState: Any, onEvent: (Any) -> Unit) {
}
