package com.a2a.wallet.features.prelogin.ui.new_pin

// Signature-only placeholders until the view model and its screen are written.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class NewPINViewModel(vararg args: Any?) : ViewModel() {
    val state = mutableStateOf<Any>(Unit)

    fun onTriggerEvent(event: Any) {
    }
}

@Composable
fun NewPINCodeScreen(state: Any, onEvent: (Any) -> Unit) {
}
