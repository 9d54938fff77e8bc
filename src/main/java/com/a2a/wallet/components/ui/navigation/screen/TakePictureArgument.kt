/*
 * Gives the take-picture route a plain string argument that has no default, so every navigation to
 * it must supply one.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object TakePictureArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // No default value is set, so navigation must pass this string.
        builder.type = NavType.StringType   
    }
}
