/*
 * Draws the dashboard's lower section: a heading row with a view-all link, the transaction rows or
 * a placeholder when there are none, and then the settings card. Taps on a transaction, on view
 * all and on the settings card go to the callbacks given at construction. Navigation to settings
 * goes through a remembered DashboardSettingsNavigation built from onNavigate.
 */
package com.a2a.wallet.features.home.ui.dahboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.a2a.bea_wallet.R
import com.a2a.wallet.features.home.ui.components.TransactionItem
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.domain.Transaction
import com.a2a.wallet.features.home.ui.dahboard.components.DashboardSettingsCard

// MARK: - DashboardTransactionsSection

internal class DashboardTransactionsSection(
    private val transactions: List<Transaction>,
    private val onViewAll: () -> Unit,
    private val onTransactionClick: (Transaction) -> Unit,
    private val columnCount: Int,
    private val isCompact: Boolean,
    private val onNavigate: (Screen) -> Unit,
) {
    /**
     * Emits one lazy-list item: the last transactions and the settings card, framed by vertical
     * spacing.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 16dp above the last transactions, and 32dp between them and the settings card.
            Spacer(Modifier.height(16.dp))
            // SpaceBetween keeps the bold title at the start of the row and the view-all link at
            // the far end.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.last_transactions), fontWeight = FontWeight.Bold)
                Text(stringResource(R.string.view_all), Modifier.clickable(onClick = onViewAll))
            }
            // With an empty list only the placeholder text shows, and the loop below draws
            // nothing.
            if (transactions.isEmpty()) Text(stringResource(R.string.no_transactions))
            // Every transaction in the list is drawn in turn inside the column, in list order,
            // with no cap in this code.
            transactions.forEach { TransactionItem(it, onTransactionClick) }

            Spacer(Modifier.height(32.dp))
            // The navigation wrapper is remembered against onNavigate, so the card gets the same
            // instance across recompositions until the callback changes.
            DashboardSettingsCard(
                remember(onNavigate) { DashboardSettingsNavigation(onNavigate) },
            )

            // This leaves 120dp of empty space after the settings card, at the end of the section.
            Spacer(Modifier.height(120.dp))
        }
    }
}
