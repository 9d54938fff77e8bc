/*
 * Types the normalEntrance argument of Settings.ChangePassword; navArgument runs invoke on the
 * builder it creates for that name.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ChangePasswordArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // String argument with neither a default nor null, so it must always be given.
        builder.type = NavType.StringType
    }
}
