/*
 * Types document_type for Register.PicDocument; invoke only sets the type and leaves nullable and
 * the default as the builder had them.
 */
package com.a2a.wallet.components.ui.navigation.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object PicDocumentArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        // String-typed with no default value, so this argument is mandatory.
        builder.type = NavType.StringType   
    }
}
