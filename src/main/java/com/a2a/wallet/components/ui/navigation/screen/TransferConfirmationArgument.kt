/*
 * Gives the transfer-confirmation route one required string argument, which carries whatever text
 * the caller encoded.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object TransferConfirmationArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // The value is passed as an unparsed string and is required.
        builder.type = NavType.StringType   
    }
}
