package com.a2a.wallet.components.ui.navigation.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically

// The transitions the navigation graphs give their screens, built on the offsets beside them.

val fadeIn: EnterTransition = androidx.compose.animation.fadeIn()

val fadeOut: ExitTransition = androidx.compose.animation.fadeOut()

val slideInFromRight: EnterTransition = slideInHorizontally(initialOffsetX = SlideInFromRight)

val slideOutToLeft: ExitTransition = slideOutHorizontally(targetOffsetX = SlideOutToLeft)

val slideOutToDown: ExitTransition = slideOutVertically(targetOffsetY = SlideOutToBottom)
