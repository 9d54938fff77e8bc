/*
 * Types the documents argument of Register.Documents; whatever it carries travels as one text
 * segment of the route.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object RegisterDocumentsArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // The value is kept as a plain string and is required on every navigation.
        builder.type = NavType.StringType   
    }
}
