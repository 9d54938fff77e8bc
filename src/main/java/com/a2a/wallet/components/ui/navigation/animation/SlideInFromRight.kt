/*
 * Maps any full width to Screen's horizontal offset, unchanged and not negated.
 */
package com.a2a.wallet.components.ui.navigation.animation

import com.a2a.wallet.components.ui.navigation.screen.Screen

internal object SlideInFromRight : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = Screen.horizontalOffset
}
