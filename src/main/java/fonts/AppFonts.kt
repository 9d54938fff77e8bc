/*
 * Both names point at the theme's font family: one inside an object, one at top level.
 */
package fonts

import androidx.compose.ui.text.font.FontFamily
import app.ui.theme.TypographyTokens

object AppFonts {
    val fontFamily: FontFamily = TypographyTokens.fontFamily
}

val appFontFamily: FontFamily = TypographyTokens.fontFamily
