/*
 * Gives the view-my-card route a single string argument that every navigation to it must fill.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ViewMyCardArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // No default and not nullable, so the route must carry this value.
        builder.type = NavType.StringType   
    }
}
