/*
 * Types the notification argument of Home.NotificationDetails, one string segment after the
 * notification_details route.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NotificationArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // String type with no default value makes this argument mandatory.
        builder.type = NavType.StringType
    }
}
