package app.billers

import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.domain.OTPBillerItem
import core.DialogQueue
import core.ProgressBarState

/** Kotlin's copy for the Java state: each field not given keeps its current value. */
fun BillersState.copy(
    payments: List<Screen.Bills> = this.payments,
    billers: List<OTPBillerItem> = this.billers,
    billersFilter: List<OTPBillerItem> = this.billersFilter,
    progressBarState: ProgressBarState = this.progressBarState,
    errorQueue: DialogQueue = this.errorQueue,
    searchText: String = this.searchText,
) = BillersState(payments, billers, billersFilter, progressBarState, errorQueue, searchText)
