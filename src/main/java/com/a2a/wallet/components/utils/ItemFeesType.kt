/*
 * Fee categories, each with its label's string resource.
 */
package com.a2a.wallet.components.utils

import androidx.annotation.StringRes
import com.a2a.bea_wallet.R

enum  class ItemFeesType(@StringRes val labelRes: Int) {
    CHARGES(R.string.charges),
    LIMITS(R.string.limits)
}
