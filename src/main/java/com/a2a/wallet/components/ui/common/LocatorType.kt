/*
 * Kinds of nearby location, each holding the string resource that labels it.
 */
package com.a2a.wallet.components.ui.common

import com.a2a.bea_wallet.R

enum class LocatorType(@JvmField val labelRes: Int) {
    ATM(R.string.nearest_atms),
    MERCHANT(R.string.nearest_merchants),
    AGENT(R.string.nearest_agents),
}
