/*
 * Lets Java code run a packed Compose color through a Kotlin color function, or turn it into an
 * ARGB int.
 */
@file:JvmName("ComposeColors")

package systembars

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

// Compose's Color is a value class whose boxing members javac cannot see: Java passes the packed
// long, and these box it where a Color object is needed.

fun transform(transformColor: (Color) -> Color, color: Long): Long =
    transformColor(Color(color.toULong())).value.toLong()

fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
