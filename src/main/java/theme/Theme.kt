/*
 * Exposes the primary color and the font family from the app theme tokens.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.ui.theme.ThemeColors
import app.ui.theme.TypographyTokens

val PRIMARY: Color = ThemeColors.Primary

val fontFamily: FontFamily = TypographyTokens.fontFamily
