package com.a2a.wallet.features.prelogin.ui.landing

// Signature-only placeholders until the view model and its screen are written.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class BankOrWalletViewModel(vararg args: Any?) : ViewModel() {
    val state = mutableStateOf<Any>(Unit)

    fun onTriggerEvent(event: Any) {
    }
}

@Composable
fun BankOrWalletScreen(state: Any, onEvent: (Any) -> Unit) {
}
