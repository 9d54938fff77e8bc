/*
 * Types reciver, the first ScanQr argument, as a string; the object serves as navArgument's
 * builder block.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ScanQrReceiverArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // This required string argument has neither a default nor a null option.
        builder.type = NavType.StringType
    }
}
