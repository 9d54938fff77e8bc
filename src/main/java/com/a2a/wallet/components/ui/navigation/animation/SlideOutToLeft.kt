/*
 * Maps any full width to Screen's horizontal offset negated, so the sign flips.
 */
package com.a2a.wallet.components.ui.navigation.animation

import com.a2a.wallet.components.ui.navigation.screen.Screen

internal object SlideOutToLeft : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = -Screen.horizontalOffset
}
