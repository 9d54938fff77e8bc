/*
 * Asks the dashboard to open the main profile screen by sending a Navigate event.
 */
package com.a2a.wallet.features.home.ui.dahboard

import com.a2a.wallet.components.ui.navigation.screen.Screen
import dashboard.DashboardEvent

// MARK: - Navigation Class
internal class DashboardProfileNavigation(private val onAction: (DashboardEvent) -> Unit) : () -> Unit {
    override fun invoke() = onAction(DashboardEvent.Navigate(Screen.Profile.Main))
}
