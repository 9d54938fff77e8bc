/*
 * Configures header_text of Common.Confirmation; routes made by buildRoute always put null in this
 * last segment, so it reads as null.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ConfirmationHeaderArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // Routes always supply this segment; the text "null" stands for none and reads as null.
        builder.type = NavType.StringType   
        builder.nullable = true
    }
}
