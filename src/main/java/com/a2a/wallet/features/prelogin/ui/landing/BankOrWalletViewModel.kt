/*
 * Runs the landing screen. On creation it loads the stored customer or merchant choice so the
 * right button is highlighted. Select saves the new choice before opening login, and Guest skips
 * sign-in by opening the dashboard in guest mode.
 */
package com.a2a.wallet.features.prelogin.ui.landing

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.data_source.persist.UserPersist
import core.NavigationRequest
import kotlinx.coroutines.launch

/**
 * The landing: sign in as a customer or as a merchant (the choice is kept, then login opens), or
 * look around as a guest.
 */
class BankOrWalletViewModel(
    private val navigator: Navigator,
    private val userPersist: UserPersist,
) : ViewModel() {
    val state = mutableStateOf(BankOrWalletState())

    init {
        // Starts from false until the stored choice is read. The highlight can change once the
        // read completes.
        viewModelScope.launch { state.value = state.value.copy(isMerchant = userPersist.getIsMerchant()) }
    }

    fun onTriggerEvent(event: BankOrWalletEvent) {
        when (event) {
            is BankOrWalletEvent.Select -> viewModelScope.launch {
                // The choice is saved before login opens because LoginViewModel reads
                // getIsMerchant when it starts, so saving afterwards could leave login showing the
                // old type.
                userPersist.setIsMerchant(event.isMerchant)
                state.value = state.value.copy(isMerchant = event.isMerchant)
                // A fresh login, in place of the one this screen was opened from.
                navigator.showDialog(NavigationRequest(Screen.PreLogin.Login.route, Screen.PreLogin.Login.route, true))
            }
            // Guest mode is passed as a query parameter on the dashboard route, not as a screen
            // argument.
            BankOrWalletEvent.Guest -> navigator.navigateToRoute("${Screen.Home.Dashboard.route}?isGuestMode=true")
        }
    }
}
