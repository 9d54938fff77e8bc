/*
 * Gives the setup-username route a required string argument that navigation must supply, with no
 * default and no null.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object SetupUsernameArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // This required string has no default value and cannot be null.
        builder.type = NavType.StringType
    }
}
