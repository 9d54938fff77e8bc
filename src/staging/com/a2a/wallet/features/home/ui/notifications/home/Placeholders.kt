package com.a2a.wallet.features.home.ui.notifications.home

// Signature-only placeholders until the notifications screen is written.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class NotificationsViewModel(vararg args: Any?) : ViewModel() {
    val uiState = mutableStateOf<Any?>(null)

    fun onTriggerEvent(event: Any?) {}
}

@Composable
fun NotificationsScreen(state: Any?, onTriggerEvent: (Any?) -> Unit) {}
