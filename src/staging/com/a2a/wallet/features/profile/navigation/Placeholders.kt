package com.a2a.wallet.features.profile.navigation

// Signature-only placeholders until the graph and its screens are written.

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

fun NavGraphBuilder.profileNavGraph(navController: NavController) {
}
