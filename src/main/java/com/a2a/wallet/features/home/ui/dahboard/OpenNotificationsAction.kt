/*
 * Function object that forwards each call to onEvent as an OpenNotifications event.
 */
package com.a2a.wallet.features.home.ui.dahboard

import dashboard.DashboardEvent

class OpenNotificationsAction(private val onEvent: (DashboardEvent) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onEvent(DashboardEvent.OpenNotifications)
    }
}
