/*
 * Holds one shared composable lambda for a lazy list item; it takes an index and a Transaction and
 * ignores both.
 */
package com.a2a.wallet.features.home.ui.transactionHistory.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.a2a.wallet.domain.Transaction

internal object ComposableSingletons {
    object TransactionHistoryScreenKt {
        val transactionItemContent: @Composable LazyItemScope.(Int, Transaction) -> Unit = { _, _ -> }
    }
}
