package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object CommonConfirmation2 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // No default value is set, so routes must always supply this string; "null" stands for none.
        builder.type = NavType.StringType   
        builder.nullable = true
    }
}
