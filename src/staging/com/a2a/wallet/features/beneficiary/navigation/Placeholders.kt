package com.a2a.wallet.features.beneficiary.navigation

// Signature-only placeholders until the graph and its screens are written.

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

fun NavGraphBuilder.beneficiaryNavGraph(navController: NavHostController) {
}
