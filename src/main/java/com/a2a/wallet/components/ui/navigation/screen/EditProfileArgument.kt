/*
 * Configures imageUri for Profile.EditProfile: a string that may be null and has a default, the
 * only argument in this group allowing both.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object EditProfileArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.defaultValue = "hello"
        // Nullable lets callers pass null explicitly, and an omitted argument falls back to
        // "hello".
        builder.nullable = true 
    }
}
