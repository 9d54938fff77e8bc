package com.a2a.wallet.features.home.ui.dahboard

import dashboard.DashboardEvent

/**
 * Function object that forwards a tap to onEvent as Logout.
 */
class LogoutAction(private val onEvent: (DashboardEvent) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onEvent(DashboardEvent.Logout)
    }
}
