@file:JvmName("ColorBoxes")

package app.ui.theme

import androidx.compose.ui.graphics.Color

/** A Compose Color object for Java, which cannot make one itself: 0xAARRGGBB. */
fun argb(value: Long): Color? = Color(value)
