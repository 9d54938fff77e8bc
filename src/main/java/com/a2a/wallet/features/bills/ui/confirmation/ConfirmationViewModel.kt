package com.a2a.wallet.features.bills.ui.confirmation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.confirmation.ConfirmationData
import app.confirmation.ConfirmationState
import com.a2a.wallet.domain.Bill
import core.DialogQueue
import core.ProgressBarState

class ConfirmationViewModel : ViewModel() {

    /**
     * Compose re-reads this state whenever a new value is assigned.
     */
    val state = mutableStateOf(ConfirmationState())

    /** Lists [bills] to choose from, none chosen yet; the rows keep the bills' order. */
    fun show(bills: List<Bill>) {
        state.value = ConfirmationState(ProgressBarState.ProgressBarIdle, DialogQueue(ArrayList()), bills.map {
            ConfirmationData(it.billNumber.orEmpty(), it.dueAmount?.toString().orEmpty(), it.customerName.orEmpty(), false,
                it.address.orEmpty(), "", it.mobileNumber.orEmpty(), "", it.dueAmount ?: 0.0)
        }.toMutableList(), 0)
    }

    /** The places of the rows chosen. */
    fun selectedIndices(): List<Int> = state.value.confirmationData.indices.filter { state.value.confirmationData[it].selected }
}
