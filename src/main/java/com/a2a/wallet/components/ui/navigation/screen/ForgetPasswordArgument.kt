/*
 * Types is_merchant for PreLogin.ForgetPassword as a string, so the value arrives as text rather
 * than as a Boolean.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ForgetPasswordArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // The string has no default, so navigating without it is rejected.
        builder.type = NavType.StringType
    }
}
