package com.a2a.wallet.features.home.ui.transactionHistory.refund_transaction

// Signature-only placeholder until the refund list is written.

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class RefundTransactionViewModel(vararg args: Any?) : ViewModel() {
    val uiState = mutableStateOf<Any?>(null)

    fun onTriggerEvent(event: Any?) {}
}
