/*
 * Assembles the dashboard from stateless pieces: DashboardState flows down from the view model and
 * every action goes back up as a DashboardEvent through onEvent. Local UI state lives here in
 * remember blocks, namely the scaffold state, a coroutine scope for the drawer actions, a drawer
 * flag and the header's measured height. Action objects such as NavigateScreenAction are built
 * once per onEvent and shared by the top bar and the list, so recompositions reuse them.
 */
package com.a2a.wallet.features.home.ui.dahboard

import android.Manifest
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.google.accompanist.permissions.rememberPermissionState
import core.ProgressBarState
import dashboard.DashboardEvent
import dashboard.DashboardState

/**
 * The dashboard tab: the notifications and scan buttons, then the header with the balance, the
 * services grid, the last transactions and the settings card; the profile drawer slides in from
 * the side. Pulling the list down reloads it.
 */
@Composable
fun DashboardScreen(
    uiState: DashboardState,
    onEvent: (DashboardEvent) -> Unit,
) {
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()
    // Starts closed and survives recomposition; DrawerContent receives it with the scaffold state.
    val drawerOpenState = remember { mutableStateOf(false) }
    // Starts at 0.dp until the header card is measured and writes its height.
    val cardHeight = remember { mutableStateOf(0.dp) }
    // The scan button asks for the camera first; once granted, the scanner opens.
    val permissionState = rememberPermissionState(Manifest.permission.CAMERA) { if (it) onEvent(DashboardEvent.PermissionGranted) }
    // Keyed on onEvent: a new callback builds a new action, so it never calls a stale handler.
    val navigateScreen = remember(onEvent) { NavigateScreenAction(onEvent) }

    // Pull to refresh sends Refresh, the same event as the list's onRefresh, so both reload
    // through the view model.
    DefaultScreenUI(
        queue = uiState.dialogs,
        onRemoveHeadFromQueue = { onEvent(DashboardEvent.DismissDialog) },
        progressBarState = uiState.progressBar,
        onClick = { it() },
        refresh = { onEvent(DashboardEvent.Refresh) },
    ) {
        // The drawer lambda builds a DrawerContent and invokes it with the drawer's column scope
        // as receiver.
        Scaffold(
            scaffoldState = scaffoldState,
            drawerContent = { DrawerContent(uiState, onEvent, scope, scaffoldState, drawerOpenState)(this) },
            topBar = {
                Row(Modifier.fillMaxWidth()) {
                    // Remembered like navigateScreen, so the button keeps the same callback object
                    // across recompositions.
                    IconButton(onClick = remember(onEvent) { OpenNotificationsAction(onEvent) }) {
                        Icon(painterResource(R.drawable.ic_notifications), stringResource(R.string.notifications))
                    }
                    // The gate gets the camera permission state; the grant itself reaches the view
                    // model through the callback given to rememberPermissionState.
                    DashboardPermissionGate(permissionState, onEvent)()
                }
            },
        ) {
            // Receive opens the QR code screen directly and Send opens the transfer home, both
            // through navigateScreen. isLoading is true only while the progress bar is Loading,
            // which is when the header may mask a blank balance.
            LazyColumn(
                content = DashboardContentList(
                    showExtraActions = uiState.isMerchant,
                    cardHeight = cardHeight,
                    density = LocalDensity.current,
                    isBalanceHidden = uiState.isHidden,
                    balance = uiState.balance,
                    onBalanceToggle = { onEvent(DashboardEvent.ToggleBalance) },
                    balanceStyle = 0,
                    isLoading = uiState.progressBar is ProgressBarState.Loading,
                    avatarBitmap = uiState.avatar,
                    userName = uiState.name,
                    userEmail = "",
                    onProfileClick = OpenDrawerAction(scope, scaffoldState),
                    onSendClick = { navigateScreen(Screen.Transfer.Home) },
                    onReceiveClick = { navigateScreen(Screen.Common.QRCodeGenerate) },
                    isRefreshing = false,
                    onRefresh = { onEvent(DashboardEvent.Refresh) },
                    columnCount = 2,
                    onScreenSelected = navigateScreen,
                    transactionList = uiState.transactions,
                    onShowAllTransactions = { onEvent(DashboardEvent.Navigate(Screen.Home.History)) },
                    onTransactionTap = TransactionSelectedAction(onEvent),
                    isCompact = false,
                )
            )
        }
    }
}

/** The scan button, shown to customers. */
@Composable
internal fun PermissionActionButton(onClick: () -> Unit) {
    // The icon's description is the scan_qr string, which accessibility services read aloud.
    IconButton(onClick = onClick) {
        Icon(painterResource(R.drawable.ic_main_qr_code), stringResource(R.string.scan_qr))
    }
}
