/*
 * Builds an AppCompatTextView for the given Context each time it is called.
 */
package com.a2a.wallet.components.ui.common

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

private val HtmlTextFactory: (Context) -> TextView = { context ->
    AppCompatTextView(context).apply {
        // LinkMovementMethod lets taps on link spans open them.
        this.movementMethod = LinkMovementMethod.getInstance()
    }
}
