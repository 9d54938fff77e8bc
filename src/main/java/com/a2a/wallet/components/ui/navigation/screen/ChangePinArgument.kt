/*
 * Types the normalEntrance argument of Settings.ChangePIN, which shares its name, but not its
 * object, with ChangePassword.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ChangePinArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // The string has no default, so it must be present in the route.
        builder.type = NavType.StringType
    }
}
