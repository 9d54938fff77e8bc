/*
 * Holds the verification step's state and moves the flow forward. Continue navigates to the new
 * PIN screen, and the state stays at its defaults.
 */
package com.a2a.wallet.features.prelogin.ui.accountVerification

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen

/** The account is verified; the customer goes on to create the PIN. */
class AccountVerificationViewModel(private val navigator: Navigator) : ViewModel() {
    /**
     * Nothing in this view model changes the state after it is created.
     */
    val state = mutableStateOf(AccountVerificationState())

    fun onTriggerEvent(event: AccountVerificationEvent) {
        when (event) {
            AccountVerificationEvent.Continue -> navigator.navigate(Screen.PreLogin.NewPin)
        }
    }
}
