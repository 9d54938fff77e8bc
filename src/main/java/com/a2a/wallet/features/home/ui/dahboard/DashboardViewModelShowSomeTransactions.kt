/*
 * Replaces the shown transactions with the given list, leaving other UI state unchanged.
 */
package com.a2a.wallet.features.home.ui.dahboard

import com.a2a.wallet.domain.Transaction

internal fun DashboardViewModel.showSomeTransactions(transactions: List<Transaction>) {
    uiState.value =
        uiState.value.copy(transactions = transactions)
}
