/*
 * Holds the landing screen's state and events. The state keeps the last sign-in choice, which the
 * screen shows by colour and the view model loads from and saves to UserPersist.
 */
package com.a2a.wallet.features.prelogin.ui.landing

/** Whether the user last chose to sign in as a merchant rather than as a customer. */
data class BankOrWalletState(val isMerchant: Boolean = false)

sealed class BankOrWalletEvent {
    /** The user chose to sign in as a merchant ([isMerchant]) or as a customer. */
    data class Select(val isMerchant: Boolean) : BankOrWalletEvent()

    /** The user looks around without signing in: home opens in guest mode. */
    object Guest : BankOrWalletEvent()
}
