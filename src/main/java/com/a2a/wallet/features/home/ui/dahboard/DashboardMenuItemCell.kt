/*
 * Draws one dashboard menu entry as a clickable card with rounded corners and elevation, holding
 * the icon and title from DashboardMenuItemContent. A tap sends the item's own screen to the
 * callback given at construction.
 */
package com.a2a.wallet.features.home.ui.dahboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.a2a.wallet.components.ui.navigation.screen.Screen
import app.wallet.menu.MenuItem

// MARK: - Dashboard Menu Item Cell

internal class DashboardMenuItemCell(
    private val onScreenClick: (Screen) -> Unit,
) {
    /**
     * Because invoke is an extension on BoxScope, it can only be called where a BoxScope receiver
     * is available, as in the grid cell.
     */
    @Composable
    operator fun BoxScope.invoke(item: MenuItem) {
        Card(
            modifier = Modifier.clickable {
                onScreenClick(item.screen)
            },
            shape = RoundedCornerShape(11.dp),
            elevation = 2.dp,
        ) {
            DashboardMenuItemContent(item = item)()
        }
    }
}
