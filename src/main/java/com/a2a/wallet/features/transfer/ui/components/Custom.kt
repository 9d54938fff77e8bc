/*
 * Shows transfer destinations as a fixed two-column grid of icon-and-title tiles and reports each
 * tap through the callback.
 */
package com.a2a.wallet.features.transfer.ui.components

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.a2a.wallet.components.ui.common.GridBaseItem
import com.a2a.wallet.components.ui.navigation.screen.Screen

@Composable
fun TransferList(
    items: List<Screen.Transfer>,
    onItemSelected: (Screen.Transfer) -> Unit
) {
    val columnCount = 2

    LazyVerticalGrid(columns = GridCells.Fixed(columnCount)) {
        // Tiles are built by index, so each one reads the entry at that position; five entries
        // fill three rows, the last holding one tile.
        items(items.size) { index ->
            val item = items[index]
            GridBaseItem(
                iconRes = item.iconRes,
                title = stringResource(item.titleRes),
                onClick = { onItemSelected(item) }
            )
        }
    }
}
