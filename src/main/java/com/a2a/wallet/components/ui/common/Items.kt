/*
 * Draws one tile of a menu grid: a raised card with rounded corners, holding an icon above a
 * centred title. Tapping anywhere inside the card's column calls onClick.
 */
package com.a2a.wallet.components.ui.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.a2a.bea_wallet.R
import app.ui.theme.ThemeColors
import app.ui.theme.TypographyTokens

@Composable
fun GridBaseItem(
    @DrawableRes iconRes: Int,
    title: String,
    onClick: () -> Unit
) {
    // Height is set before padding, so the 8dp padding falls inside the 140dp and the drawn card
    // is 124dp tall.
    Card(
        Modifier
            .height(140.dp)
            .padding(8.dp),
        RoundedCornerShape(11.dp),
        elevation = 2.dp
    ) {
        // clickable comes before padding, so taps on the column's 8dp inner margin also call
        // onClick, while the card's outer gap does not.
        Column(
            Modifier
                .clickable(onClick = onClick)
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = stringResource(id = R.string.transfer)
            )
            Spacer(Modifier.height(16.dp))
            // The style is built inline at 12sp medium weight in the OnSurface colour.
            Text(
                text = title,
                style = androidx.compose.ui.text.TextStyle(
                    color = ThemeColors.OnSurface,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = TypographyTokens.fontFamily
                ),
                textAlign = TextAlign.Center,
            )
        }
    }
}
