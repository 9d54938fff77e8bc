package navigation

// Signature-only placeholder until the graph and its screens are written.

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

fun NavGraphBuilder.commonNavGraph(navController: NavHostController) {
}
