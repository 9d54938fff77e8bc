/*
 * Holds the cash-out screen's whole state as one immutable value and lists the events that the
 * screen sends to the view model. Every change is a copy that replaces the previous state.
 */
package com.a2a.wallet.features.cash.ui.out

import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.CashOutService
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState
import core.UiComponent

/**
 * The defaults agree with each other: service BY_AGENT goes with a receiver labelled as an agent
 * code. services stays empty until the view model supplies the catalog.
 */
data class CashOutState(
    val balance: String = "",
    val services: List<CashOutService> = emptyList(),
    val service: CashOutService = CashOutService.BY_AGENT,
    /** The agent's code, or the IBAN; ATM cash-out has none. */
    val receiver: TextFieldState = TextFieldState(labelRes = R.string.agent_code, errorRes = R.string.cant_be_empty),
    val amount: TextFieldState = TextFieldState(labelRes = R.string.amount, errorRes = R.string.amount_not_valid),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)

sealed class CashOutEvent {
    data class ServiceSelected(val service: CashOutService) : CashOutEvent()
    data class ReceiverChanged(val text: String) : CashOutEvent()
    data class AmountChanged(val text: String) : CashOutEvent()
    object CashOut : CashOutEvent()
    /** Opens the ATM cash-in. */
    object CashIn : CashOutEvent()
    data class Error(val uiComponent: UiComponent) : CashOutEvent()
    object DismissDialog : CashOutEvent()
}
