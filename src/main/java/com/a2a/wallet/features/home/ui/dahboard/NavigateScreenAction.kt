/*
 * Routes a chosen screen: QRCodeGenerate becomes a ShowQrCode event carrying that screen, and
 * every other screen becomes a plain Navigate event.
 */
package com.a2a.wallet.features.home.ui.dahboard

import dashboard.DashboardEvent
import com.a2a.wallet.components.ui.navigation.screen.Screen

class NavigateScreenAction(private val onEvent: (DashboardEvent) -> Unit) :
    Function1<Screen, Unit> {
    override fun invoke(screen: Screen) {
        if (screen == Screen.Common.QRCodeGenerate)
            onEvent(DashboardEvent.ShowQrCode(screen))
        else
            onEvent(DashboardEvent.Navigate(screen))
    }
}
