/*
 * Types reciver_name, the third of the ScanQr arguments; like the others, it only sets the type on
 * the builder.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ScanQrReceiverNameArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // String-typed with no default, so every navigation must supply it.
        builder.type = NavType.StringType
    }
}
