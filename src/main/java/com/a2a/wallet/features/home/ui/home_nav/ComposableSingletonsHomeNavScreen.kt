package com.a2a.wallet.features.home.ui.home_nav

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavBackStackEntry
import com.a2a.bea_wallet.R
import com.a2a.wallet.features.cash.ui.out.CashOutScreen
import com.a2a.wallet.features.cash.ui.out.CashOutViewModel
import com.a2a.wallet.features.home.ui.dahboard.DashboardScreen
import com.a2a.wallet.features.home.ui.dahboard.DashboardViewModel
import com.a2a.wallet.features.home.ui.nav_menu.MenuScreen
import com.a2a.wallet.features.home.ui.nav_menu.MenuViewModel
import com.a2a.wallet.features.settings.ui.locator.list.LocatorScreen
import com.a2a.wallet.features.settings.ui.locator.list.LocatorViewModel
import dashboard.DashboardEvent

/**
 * App logo image shown inside the circular card
 */
val logoImageContent: @Composable () -> Unit = {
    Image(
        painterResource(R.drawable.ic_short_logo),
        contentDescription = "",
        modifier = Modifier.padding(12.dp)
    )
}

/**
 * Rounded card for the logo
 */
val circleCardContent: @Composable () -> Unit = {
    Card(
        modifier = Modifier.size(68.dp),
        shape = CircleShape,
        elevation = 2.dp,
        content = logoImageContent
    )
}

/**
 * dashboard Screen Host
 */
val dashboardEntryContent: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: DashboardViewModel = hiltViewModel()
    val uiState = viewModel.uiState.value
    // Loaded each time it shows, and again on coming back to it: the balance is the server's after money moved.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.onTriggerEvent(DashboardEvent.Refresh) }

    DashboardScreen(
        uiState = uiState,
        onEvent = viewModel::onTriggerEvent
    )
}

/**
 * Cash Out Screen Host
 */
val cashOutEntryContent: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: CashOutViewModel = hiltViewModel()
    val uiState = viewModel.uiState.value

    CashOutScreen(
        uiState = uiState,
        onEvent = viewModel::onTriggerEvent
    )
}

/**
 * Locator Screen Host
 */
val locatorEntryContent: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: LocatorViewModel = hiltViewModel()
    val uiState = viewModel.uiState.value

    LocatorScreen(
        uiState = uiState,
        onEvent = viewModel::onTriggerEvent
    )
}

/**
 * Menu Screen Host
 */
val menuEntryContent: @Composable (NavBackStackEntry) -> Unit = {
    val viewModel: MenuViewModel = hiltViewModel()
    val uiState = viewModel.uiState.value

    MenuScreen(
        state = uiState,
        onEvent = viewModel::onEvent
    )
}
