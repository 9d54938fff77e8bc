/*
 * Builds the dashboard's lazy list by adding items to a LazyListScope when invoked, so an instance
 * can be passed wherever a LazyListScope builder lambda is expected. The constructor holds every
 * value and callback the items need, and invoke hands them on to DashboardContentHeader,
 * DashboardMenuItemCell and DashboardTransactionsSection. The menu entries come from the
 * showExtraActions flag, and onScreenSelected is shared by the header, the menu cells and the
 * transactions section. The instance keeps no state of its own, so each call of invoke emits the
 * same items for the same constructor arguments.
 */
package com.a2a.wallet.features.home.ui.dahboard

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.a2a.wallet.components.ui.gridItems
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.domain.Transaction
import app.wallet.menu.MenuItem

// MARK: - DashboardContentList

internal class DashboardContentList(
    private val showExtraActions: Boolean,
    private val cardHeight: MutableState<Dp>,
    private val density: androidx.compose.ui.unit.Density,
    private val isBalanceHidden: Boolean,
    private val balance: String,
    private val onBalanceToggle: () -> Unit,
    private val balanceStyle: Int,
    private val isLoading: Boolean,
    private val avatarBitmap: Bitmap?,
    private val userName: String,
    private val userEmail: String,
    private val onProfileClick: () -> Unit,
    private val onSendClick: () -> Unit,
    private val onReceiveClick: () -> Unit,
    private val isRefreshing: Boolean,
    private val onRefresh: () -> Unit,
    private val columnCount: Int,
    private val onScreenSelected: (Screen) -> Unit,
    private val transactionList: List<Transaction>,
    private val onShowAllTransactions: () -> Unit,
    private val onTransactionTap: (Transaction) -> Unit,
    private val isCompact: Boolean,
) : (LazyListScope) -> Unit {
    /**
     * Item order is fixed: header, then the services title, then the menu grid, then the
     * transactions section.
     */
    override fun invoke(scope: LazyListScope) {
        // The header is built and invoked inside a single item, so its whole subtree takes up one
        // slot in the lazy list.
        scope.item {
            DashboardContentHeader(
                cardHeight = cardHeight, density = density,
                isBalanceHidden = isBalanceHidden, balance = balance, onBalanceToggle = onBalanceToggle, balanceStyle = balanceStyle,
                isLoading = isLoading,
                avatarBitmap = avatarBitmap, userName = userName, userEmail = userEmail, onProfileClick = onProfileClick,
                onSendClick = onSendClick, onReceiveClick = onReceiveClick, isRefreshing = isRefreshing,
                onRefresh = onRefresh, columnCount = columnCount,
                showExtraActions = showExtraActions, onScreenSelected = onScreenSelected,
            )()
        }

        // The title content is a prebuilt composable lambda held by
        // ComposableSingletonsDashboardScreen, passed as the item content and not wrapped in a new
        // lambda.
        scope.item(content = ComposableSingletonsDashboardScreen.servicesTitle)

        // The list always starts with phone recharge and cash out, and request payment and QR
        // generation are appended only when showExtraActions is true, giving either 2 or 4 entries
        // in that order.
        val items: List<MenuItem> = buildList {
            add(MenuItem.PhoneRechargeItem.INSTANCE); add(MenuItem.CashOutItem.INSTANCE)
            if (showExtraActions) { add(MenuItem.RequestPaymentItem.INSTANCE); add(MenuItem.GenerateQrItem.INSTANCE) }
        }
        // The literal 2 is passed with the list and does not depend on columnCount, which only the
        // header and transactions section receive.
        scope.gridItems(
            items, 2,
            Modifier.padding(horizontal = 16.dp),
            Arrangement.spacedBy(10.dp),
        ) { item -> with(DashboardMenuItemCell(onScreenSelected)) { invoke(item) } }

        // All transactions are drawn inside this one item, not as separate lazy items, so their
        // number adds to the height of a single list entry.
        scope.item {
            with(
                DashboardTransactionsSection(
                    transactions = transactionList, onViewAll = onShowAllTransactions,
                    onTransactionClick = onTransactionTap, columnCount = columnCount,
                    isCompact = isCompact, onNavigate = onScreenSelected,
                )
            ) { invoke() }
        }
    }
}
