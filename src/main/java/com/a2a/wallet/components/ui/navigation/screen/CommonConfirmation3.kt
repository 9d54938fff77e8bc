package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object CommonConfirmation3 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // This required string argument has no default; "null" stands for none.
        builder.type = NavType.StringType   
        builder.nullable = true
    }
}
