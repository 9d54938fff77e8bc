package com.a2a.wallet.components.utils

import android.net.Uri

/** The route with [argument] as its next path segment, encoded to fit in one. */
fun String.withArgument(argument: String): String = this + "/" + Uri.encode(argument)
