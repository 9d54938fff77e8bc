package com.a2a.wallet.features.bills.ui.confirmation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.confirmation.ConfirmationState

class ConfirmationViewModel : ViewModel() {

    /**
     * Compose re-reads this state whenever a new value is assigned.
     */
    val state = mutableStateOf(ConfirmationState())

}
