/*
 * Types the payment argument of Transfer.DoPaymentConfirmation; the object is passed to
 * navArgument as its builder block.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object DoPaymentConfirmationArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // No default value is set, so every call must supply this string.
        builder.type = NavType.StringType   
    }
}
