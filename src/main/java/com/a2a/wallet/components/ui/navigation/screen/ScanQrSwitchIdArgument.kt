/*
 * Types switch_id, the last of the ScanQr arguments, as a Boolean, the one argument in this group
 * not kept as text.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ScanQrSwitchIdArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // BoolType parses route text, so only "true" or "false" are accepted.
        builder.type = NavType.BoolType
    }
}
