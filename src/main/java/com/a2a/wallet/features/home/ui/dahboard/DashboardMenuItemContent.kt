/*
 * Lays out a menu entry's icon above its title inside a column of fixed height, centred on both
 * axes. It reads only the icon and title resource ids from the MenuItem, and both are resolved
 * from resources during composition.
 */
package com.a2a.wallet.features.home.ui.dahboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.wallet.menu.MenuItem
import app.ui.theme.ThemeColors
import app.ui.theme.TypographyTokens

// MARK: - DashboardMenuItemContent

internal class DashboardMenuItemContent(
    private val item: MenuItem,
) {
    @Composable
    operator fun invoke() {
        // Padding is applied before the height, so the 80dp applies to the content area and the
        // column takes 96dp in total, with 8dp above and below.
        Column(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .height(80.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon's height is held between 25dp and 50dp whatever the size of the drawable.
            Image(
                painter = painterResource(item.iconId),
                contentDescription = "",
                modifier = Modifier.heightIn(min = 25.dp, max = 50.dp),
            )
            // The 12dp gap together with the icon of up to 50dp leaves at least 18dp of the 80dp
            // content height for the title.
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(item.titleId),
                style = TextStyle(
                    color = ThemeColors.OnSurface,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = TypographyTokens.fontFamily,
                ),
            )
        }
    }
}
