/*
 * Maps any full height to Screen's fixed vertical offset, whatever height is passed.
 */
package com.a2a.wallet.components.ui.navigation.animation

import com.a2a.wallet.components.ui.navigation.screen.Screen

internal object SlideInFromBottom : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = Screen.verticalOffset
}
