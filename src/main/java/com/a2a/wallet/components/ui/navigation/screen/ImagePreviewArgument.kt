/*
 * Types the image argument of Common.ImagePreview; navArgument applies invoke to the builder it
 * makes for that name.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ImagePreviewArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // The string is passed unparsed; without a default, it must be present.
        builder.type = NavType.StringType   
    }
}
