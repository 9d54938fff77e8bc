/*
 * Supplies the composable content for each destination of the home feature's navigation graph,
 * each built as a lambda that receives the current NavBackStackEntry. Each lambda reads its
 * arguments from the entry's bundle, gets any view model through hiltViewModel(), and hands the
 * view model's current uiState value and its onTriggerEvent handler to a screen. Missing string
 * arguments fall back to an empty string and a missing switch_id falls back to false, and the qr
 * text is URI-decoded before ScanQrScreen gets it. The transaction history and refund destinations
 * render the same TransactionHistoryScreen, told apart only by their view model and the
 * isRefundSelectionMode flag.
 */
package com.a2a.wallet.features.home.navigation

import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.a2a.wallet.domain.Notification
import com.a2a.wallet.features.home.ui.home_nav.BottomNavScreen
import com.a2a.wallet.features.home.ui.notifications.details.NotificationDetailsScreen
import com.a2a.wallet.features.home.ui.notifications.home.NotificationsScreen
import com.a2a.wallet.features.home.ui.notifications.home.NotificationsViewModel
import com.a2a.wallet.features.home.ui.scan_qr.ScanQrScreen
import com.a2a.wallet.features.home.ui.scan_qr.ScanQrViewModel
import com.a2a.wallet.features.home.ui.transactionHistory.details.TransactionDetailsScreen
import com.a2a.wallet.features.home.ui.transactionHistory.details.TransactionDetailsViewModel
import com.a2a.wallet.features.home.ui.transactionHistory.home.TransactionHistoryScreen
import com.a2a.wallet.features.home.ui.transactionHistory.home.TransactionViewModel
import com.a2a.wallet.features.home.ui.transactionHistory.refund_transaction.RefundTransactionViewModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Being a Kotlin object, it is created on first access, so each destination reuses one lambda
 * instance for the life of the process rather than building a new one on every navigation.
 */
@Suppress("unused")
internal object ComposableSingletons {
    /**
     * The guest flag arrives as text, and String?.toBoolean() yields true only for "true" in any
     * letter case, so "TRUE" gives true while "yes", "1" or a missing argument all give false.
     */
    val dashboardShellContent: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val isGuestMode = backStackEntry.arguments?.getString("isGuestMode")
        BottomNavScreen(isGuestMode.toBoolean())
    }

    /* Destination Notifications */
    val notificationsContent: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
        val viewModel: NotificationsViewModel = hiltViewModel()
        NotificationsScreen(state = viewModel.uiState.value, onTriggerEvent = viewModel::onTriggerEvent)
    }

    /* Destination ScanQr */
    val scanQrContent: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val receiver = backStackEntry.arguments?.getString("reciver") ?: ""
        val qr = backStackEntry.arguments?.getString("qr") ?: ""
        val receiverName = backStackEntry.arguments?.getString("reciver_name") ?: ""
        val switchId = backStackEntry.arguments?.getBoolean("switch_id") ?: false
        val scanQrViewModel: ScanQrViewModel = hiltViewModel()
        ScanQrScreen(scanQrViewModel, receiver, Uri.decode(qr), receiverName, switchId)
    }

    /* Destination NotificationDetails */
    val notificationDetailsContent: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        backStackEntry.arguments?.getString("notification")?.let {
            // The argument holds a Notification serialized as JSON and is decoded on every
            // composition; if the argument is absent, the let block is skipped and the destination
            // shows nothing, while text that is not a valid Notification makes decodeFromString
            // throw.
            NotificationDetailsScreen(
                notification = Json.decodeFromString<Notification>(it),
            )
        }
    }

    /* Destination TransactionHistory */
    val transactionHistoryContent: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val viewModel: TransactionViewModel = hiltViewModel()
        TransactionHistoryScreen(
            state = viewModel.uiState.value,
            onTriggerEvent = viewModel::onTriggerEvent,
            isRefundSelectionMode = false,
            backStackEntry = backStackEntry
        )
    }

    /* Destination RefundTransaction */
    val refundTransactionContent: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val viewModel: RefundTransactionViewModel = hiltViewModel()
        TransactionHistoryScreen(
            state = viewModel.uiState.value,
            onTriggerEvent = viewModel::onTriggerEvent,
            isRefundSelectionMode = true,
            backStackEntry = backStackEntry
        )
    }

    /* Destination TransactionDetails */
    val transactionDetailsContent: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
        val viewModel: TransactionDetailsViewModel = hiltViewModel()
        TransactionDetailsScreen(viewModel)
    }
}
