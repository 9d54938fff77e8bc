/*
 * Function object that sends a Navigate event to Screen.Profile.Main through onEvent each time it
 * is called.
 */
package com.a2a.wallet.features.home.ui.dahboard

import dashboard.DashboardEvent
import com.a2a.wallet.components.ui.navigation.screen.Screen

class NavigateProfileAction(private val onEvent: (DashboardEvent) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onEvent(DashboardEvent.Navigate(Screen.Profile.Main))
    }
}
