/*
 * Types the qr argument, the second of the four ScanQr arguments, as a string set on the builder.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ScanQrCodeArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // No default value is set, so this string must be in the route.
        builder.type = NavType.StringType
    }
}
