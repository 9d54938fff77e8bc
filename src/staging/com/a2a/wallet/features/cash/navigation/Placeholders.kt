package com.a2a.wallet.features.cash.navigation

// Signature-only placeholders until the graph and its screens are written.

import androidx.navigation.NavGraphBuilder

fun NavGraphBuilder.cashNavGraph() {
}
