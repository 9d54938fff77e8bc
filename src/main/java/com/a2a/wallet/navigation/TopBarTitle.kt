/*
 * Provides the content lambda that MainActivity's top bar hands to AnimatedContent. Each time the
 * title resource id changes, the lambda runs in the animation scope with the new id and draws that
 * title in the app's title style.
 */
package com.a2a.wallet.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors
import app.ui.theme.TypographyTokens

internal object TopBarTitle {
    /**
     * Takes a string resource id, not text, and draws it as a primary-colored 18sp semibold title;
     * an unknown id makes stringResource throw.
     */
    val animatedTitle : @Composable (AnimatedVisibilityScope.(Int) -> Unit) = {
        Text(
            text = stringResource(id = it),
            style = TextStyle(
                color = ThemeColors.Primary,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = TypographyTokens.fontFamily
            )
        )
    }
}
