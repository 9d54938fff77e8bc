/*
 * Draws the dashboard's settings entry as a single tappable card: a round icon in the primary
 * colour sits beside a bold title and a smaller subtitle. The card holds no state and passes its
 * only action to the caller.
 */
package com.a2a.wallet.features.home.ui.dahboard.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.a2a.bea_wallet.R

/** The card that opens the settings. */
@Composable
fun DashboardSettingsCard(onClick: () -> Unit) {
    // The clickable modifier is on the outer card, so a tap anywhere on it calls onClick,
    // including on the icon and both texts.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(11.dp),
        elevation = 2.dp,
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The inner circular card takes its content from callIconContent as it is, and its
            // backgroundColor gives the theme's primary colour behind that content.
            Card(shape = CircleShape, backgroundColor = MaterialTheme.colors.primary, content = callIconContent)
            // Start padding separates the text column from the icon, and the row centres both
            // vertically.
            Column(Modifier.padding(start = 12.dp)) {
                Text(stringResource(R.string.menu_settings), fontWeight = FontWeight.Bold)
                // The subtitle is set at 12sp, below the default size of the bold title above it.
                Text(stringResource(R.string.menu_settings_subtitle), fontSize = 12.sp)
            }
        }
    }
}
