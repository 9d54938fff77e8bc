/*
 * Result state of a cash-in, and the shared slot that the verification fills with the server's
 * answer.
 */
package com.a2a.wallet.features.cash.ui.`in`.result

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.data_source.cash.dto.CashResponse
import core.DialogQueue

data class CashInResultState(
    val code: String = "",
    val amount: String = "",
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)

sealed class CashInResultEvent {
    object Other : CashInResultEvent()
    object Back : CashInResultEvent()
    object DismissDialog : CashInResultEvent()
}

/** Shows the code the server issued for the cash-in, to enter at the ATM. */
class CashInResultViewModel(val navigator: Navigator) : ViewModel() {
    /**
     * Read once when the view model is created, so issued must be set before navigating here; a
     * later change to issued does not update this state.
     */
    val state: MutableState<CashInResultState> = mutableStateOf(CashInResultState(issued.code, issued.amount))

    companion object {
        /** The cash-in the verification was last answered with; the result screen it opens shows it. */
        @Volatile
        var issued = CashResponse()
    }
}
