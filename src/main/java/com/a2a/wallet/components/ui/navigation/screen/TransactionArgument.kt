/*
 * Gives the transaction route one required string argument, which the receiving screen must parse
 * itself.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object TransactionArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // The value is kept as raw string text and has no default.
        builder.type = NavType.StringType   
    }
}
