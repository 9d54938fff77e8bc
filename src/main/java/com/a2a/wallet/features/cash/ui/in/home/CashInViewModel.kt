/*
 * Holds the cash-in amount and moves on to verification once the amount is valid.
 */
package com.a2a.wallet.features.cash.ui.`in`.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.interactors.use_case.cash.use_case.ATMCashIn
import core.TextFieldState
import validation.isValidAmount

data class CashInState(
    val amount: TextFieldState = TextFieldState(labelRes = R.string.amount, errorRes = R.string.amount_not_valid),
)

/** The amount to pay in at an ATM; the verification that follows asks for the PIN. */
class CashInViewModel(private val navigator: Navigator, private val atmCashIn: ATMCashIn) : ViewModel() {
    val state: MutableState<CashInState> = mutableStateOf(CashInState())

    fun onAmountChanged(text: String) {
        state.value = state.value.copy(amount = state.value.amount.copy(text = text, isError = false))
    }

    /**
     * An invalid amount marks the field and stops here. A valid one is stored as text on the
     * ATMCashIn use case before navigating, because the verification later calls execute with
     * credentials alone. The amount is neither converted nor trimmed.
     */
    fun onNext() {
        val amount = state.value.amount
        if (!isValidAmount(amount.text)) {
            state.value = state.value.copy(amount = amount.copy(isError = true))
            return
        }
        atmCashIn.amount = amount.text
        navigator.navigate(Screen.Cash.CashInVerification)
    }
}
