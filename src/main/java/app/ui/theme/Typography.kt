/*
 * Gives the app one Material typography on the platform's default font, and the default Material
 * shapes.
 */
package app.ui.theme

import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.ui.text.font.FontFamily

/** The app's text styles and the font they use. */
object TypographyTokens {
    val fontFamily: FontFamily = FontFamily.Default

    val typography = Typography(defaultFontFamily = fontFamily)
}

object WalletShapes {
    val shapes = Shapes()
}
