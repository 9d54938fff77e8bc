/*
 * Registers the home screens as one nested graph named home. Each route string maps to composable
 * content, most of it prebuilt in ComposableSingletons. Screens pushed over the shell get slide
 * transitions, and routes that carry path segments get declared arguments. Callers navigate with
 * the same route strings, so a route, its argument list and the values passed must stay in step.
 */
package com.a2a.wallet.features.home.navigation

import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.a2a.wallet.components.ui.navigation.animation.slideInFromRight
import com.a2a.wallet.components.ui.navigation.animation.slideOutToLeft
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.features.home.ui.transactionHistory.filter.TransactionFilterScreen
import com.a2a.wallet.features.home.ui.transactionHistory.filter.TransactionFilterViewModel

/** The dashboard shell's route; "isGuestMode" is an optional query argument. */
val homeShellRoute = "${Screen.Home.Dashboard.route}?isGuestMode={isGuestMode}"

/**
 * Nested graph under "home". It starts on the dashboard shell; "isGuestMode" is an optional query
 * argument, so the bare dashboard route (Navigator.navigateHome) reaches it too.
 */
fun NavGraphBuilder.homeNavGraph(navController: NavHostController) = navigation(
    startDestination = homeShellRoute,
    route = "home"
) {
    // No transitions are given for the shell; its optional query argument is declared in
    // Dashboard.arguments.
    composable(
        route = homeShellRoute,
        arguments = Screen.Home.Dashboard.arguments,
        content = ComposableSingletons.dashboardShellContent
    )

    // Slides in from the right when pushed and out to the left when popped; it takes no arguments.
    composable(
        route = Screen.Home.Notifications.route,
        enterTransition = { slideInFromRight },
        popExitTransition = { slideOutToLeft },
        content = ComposableSingletons.notificationsContent
    )

    // Four required path segments in this order: reciver, qr, reciver_name and switch_id. A value
    // holding a slash would split a segment, which is why values are URI-encoded before
    // navigating, as the dashboard does for transactions.
    composable(
        route = Screen.Home.ScanQr.route + "/{reciver}/{qr}/{reciver_name}/{switch_id}",
        arguments = Screen.Home.ScanQr.arguments,
        content = ComposableSingletons.scanQrContent
    )

    // The notification travels as a single path segment.
    composable(
        route = Screen.Home.NotificationDetails.route + "/{notification}",
        arguments = Screen.Home.NotificationDetails.arguments,
        enterTransition = { slideInFromRight },
        popExitTransition = { slideOutToLeft },
        content = ComposableSingletons.notificationDetailsContent
    )

    composable(
        route = Screen.Home.History.route,
        enterTransition = { slideInFromRight },
        popExitTransition = { slideOutToLeft },
        content = ComposableSingletons.transactionHistoryContent
    )

    // Uses the local filterContent lambda; hiltViewModel ties the view model to this back stack
    // entry.
    composable(
        route = Screen.Home.Filter.route,
        enterTransition = { slideInFromRight },
        popExitTransition = { slideOutToLeft },
        content = filterContent
    )

    composable(
        route = Screen.Home.RefundTransaction.route,
        enterTransition = { slideInFromRight },
        popExitTransition = { slideOutToLeft },
        content = ComposableSingletons.refundTransactionContent
    )

    // Expects URI-encoded transaction JSON and a type; the dashboard passes account as the type.
    composable(
        route = Screen.Home.TransactionsDetails.route + "/{transaction}/{transaction_type}",
        arguments = Screen.Home.TransactionsDetails.arguments,
        enterTransition = { slideInFromRight },
        popExitTransition = { slideOutToLeft },
        content = ComposableSingletons.transactionDetailsContent
    )
}

/** The filter has no content in ComposableSingletons; its view model drives the form. */
private val filterContent: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    TransactionFilterScreen(hiltViewModel<TransactionFilterViewModel>())
}
