/*
 * Function object that sends a Navigate event built with no screen argument.
 */
package com.a2a.wallet.features.home.ui.dahboard

import dashboard.DashboardEvent

class NavigateDefaultAction(private val onEvent: (DashboardEvent) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onEvent(DashboardEvent.Navigate())
    }
}
