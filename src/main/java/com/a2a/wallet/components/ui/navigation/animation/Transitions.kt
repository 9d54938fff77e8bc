/*
 * Each transition is built once as a top-level value, and the names below are only aliases of
 * those same objects. The default, secondary, fade and older animation names therefore all change
 * together when a base value changes.
 */
package com.a2a.wallet.components.ui.navigation.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically

// The transitions the navigation graphs give their screens, built on the offsets beside them:
// forward screens come in from the right and leave to the left, back steps the other way, and
// sheets rise from the bottom and sink back.

val fadeIn: EnterTransition = androidx.compose.animation.fadeIn()

val fadeOut: ExitTransition = androidx.compose.animation.fadeOut()

val slideInFromRight: EnterTransition = slideInHorizontally(initialOffsetX = SlideInFromRight)

val slideInFromLeft: EnterTransition = slideInHorizontally(initialOffsetX = SlideInFromLeft)

val slideOutToLeft: ExitTransition = slideOutHorizontally(targetOffsetX = SlideOutToLeft)

val slideOutToRight: ExitTransition = slideOutHorizontally(targetOffsetX = SlideOutToRight)

val slideInFromBottom: EnterTransition = slideInVertically(initialOffsetY = SlideInFromBottom)

val slideOutToDown: ExitTransition = slideOutVertically(targetOffsetY = SlideOutToBottom)

/**
 * The default four pair a push with enter and exit and a pop with popEnter and popExit; the
 * secondary pair covers only a sheet's arrival and its pop.
 */
val defaultEnterTransition = slideInFromRight
val defaultExitTransition = slideOutToLeft
val defaultPopEnterTransition = slideInFromLeft
val defaultPopExitTransition = slideOutToRight
val secondaryEnterTransition = slideInFromBottom
val secondaryPopExitTransition = slideOutToDown

/**
 * Enter and pop-enter are the same fade object, as are exit and pop-exit, so a fade graph animates
 * alike in both directions.
 */
val NavAnimationEnterFadeIn = fadeIn
val NavAnimationExitFadeOut = fadeOut
val NavAnimationPopEnterFadeIn = fadeIn
val NavAnimationPopExitFadeOut = fadeOut
val NavAnimationEnterSlideUp = slideInFromBottom
val NavAnimationPopExitSlideDown = slideOutToDown

val enterAnimation = slideInFromRight
val exitAnimation = slideOutToLeft
