/*
 * Passes the main settings screen straight to the navigation callback, without a dashboard event.
 */
package com.a2a.wallet.features.home.ui.dahboard

import com.a2a.wallet.components.ui.navigation.screen.Screen

internal class DashboardSettingsNavigation(private val onNavigate: (Screen) -> Unit) : () -> Unit {
    override fun invoke() = onNavigate(Screen.Settings.Main)
}
