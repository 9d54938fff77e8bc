/*
 * Applies the wallet's Material theme by wrapping content in MaterialTheme with a light palette,
 * shared typography and shapes. The Colors extensions return fixed ThemeColors entries and ignore
 * their receiver, so they give the same colour on any palette. The argument-taking functions
 * forward to those extensions.
 */
package com.a2a.wallet.components.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeColors
import app.ui.theme.TypographyTokens
import app.ui.theme.WalletShapes

@Composable
fun WalletTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = colors,
        typography = TypographyTokens.typography,
        shapes = WalletShapes.shapes,
        content = content
    )
}
/**
 * lightColors fills every slot not named here, such as background and surface, with Material's
 * light defaults.
 */
val colors = lightColors(
    primary = ThemeColors.Sunken,
    primaryVariant = ThemeColors.Sunken,
    secondary = ThemeColors.Raised,
    error = Color.Red,
    onPrimary = Color.White
)
val primaryColor = ThemeColors.Sunken

fun Colors.getAccentColor() = ThemeColors.Subtle
fun Colors.getBackgroundColor() = ThemeColors.Muted
fun Colors.getSurfaceColor() = ThemeColors.Tertiary
fun Colors.getTextColor() = ThemeColors.Caution
fun Colors.getErrorColor() = ThemeColors.Link
fun Colors.getSecondaryTextColor() = ThemeColors.Caution
fun Colors.getDividerColor() = ThemeColors.Info
fun Colors.getSuccessColor() = Color.Green
fun Colors.getPrimaryTextColor() = ThemeColors.Caution

// The same colours for callers that pass the palette as an argument.
@JvmName("accentColorOf")
fun getAccentColor(colors: Colors) = colors.getAccentColor()

@JvmName("backgroundColorOf")
fun getBackgroundColor(colors: Colors) = colors.getBackgroundColor()

@JvmName("surfaceColorOf")
fun getSurfaceColor(colors: Colors) = colors.getSurfaceColor()

@JvmName("primaryTextColorOf")
fun getPrimaryTextColor(colors: Colors) = colors.getPrimaryTextColor()

@JvmName("secondaryTextColorOf")
fun getSecondaryTextColor(colors: Colors) = colors.getSecondaryTextColor()

@JvmName("successColorOf")
fun getSuccessColor(colors: Colors) = colors.getSuccessColor()
