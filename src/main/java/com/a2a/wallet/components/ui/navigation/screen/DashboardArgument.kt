/*
 * Configures isGuestMode for Home.Dashboard as a string argument, unlike ScanQrSwitchIdArgument,
 * which parses its value as a Boolean.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object DashboardArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        // The default is the text "false", not a Boolean, so omitting it yields that string.
        builder.defaultValue = "false" 
    }
}
