/*
 * Builds the bank argument of Register.BankTerms; as a Function1 over NavArgumentBuilder, it
 * serves as navArgument's builder block.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object BankTermsArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // String argument with no default, so callers must always provide it.
        builder.type = NavType.StringType   
    }
}
