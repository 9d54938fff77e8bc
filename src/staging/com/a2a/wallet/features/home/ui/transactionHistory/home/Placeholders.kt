package com.a2a.wallet.features.home.ui.transactionHistory.home

// Signature-only placeholders until the transaction history is written.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry

class TransactionViewModel(vararg args: Any?) : ViewModel() {
    val uiState = mutableStateOf<Any?>(null)

    fun onTriggerEvent(event: Any?) {}
}

@Composable
fun TransactionHistoryScreen(state: Any?, onTriggerEvent: (Any?) -> Unit, isRefundSelectionMode: Boolean, backStackEntry: NavBackStackEntry) {}
