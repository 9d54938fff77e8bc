/*
 * Gives the transaction-type route a required string argument that cannot be null, so the route
 * fails without it.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object TransactionTypeArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // There is no default value, so this string must always be passed.
        builder.type = NavType.StringType   
    }
}
