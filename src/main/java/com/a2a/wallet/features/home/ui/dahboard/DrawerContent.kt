/*
 * Renders the dashboard's side drawer via ProfileDrawer from a DashboardState snapshot, mapping
 * each drawer callback to a DashboardEvent, a drawer close, or both; closes run in the given
 * coroutine scope because drawerState.close suspends.
 */
package com.a2a.wallet.features.home.ui.dahboard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import dashboard.DashboardEvent
import dashboard.DashboardState
import com.a2a.wallet.features.home.ui.drawer.ProfileDrawer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Drawer content of the dashboard scaffold.
class DrawerContent(
    private val state: DashboardState,
    private val onEvent: (DashboardEvent) -> Unit,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val drawerOpenState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        // The logout handler is remembered keyed on onEvent, so recompositions reuse one
        // LogoutAction until onEvent changes.
        ProfileDrawer(
            avatar = state.avatar,
            userName = state.userName,
            pages = state.pages,
            onLogoutClick = remember(onEvent) { LogoutAction(onEvent) },
            onMenuItemClick = { screen ->
                scope.launch {
                    // Launched rather than awaited, so Navigate is sent at once, before the close
                    // animation finishes.
                    scaffoldState.drawerState.close()
                }
                onEvent(DashboardEvent.Navigate(screen))
            },
            onBackClick = {
                scope.launch {
                    scaffoldState.drawerState.close()
                }

            },
            onProfileClick = {
                drawerOpenState.value = false
                state.isDrawerOpen.let {
                    // Reads the captured state: an open drawer sends ToggleDrawer, a closed one
                    // CloseDrawer, after the local flag is already set false.
                    if (state.isDrawerOpen) onEvent(DashboardEvent.ToggleDrawer) else onEvent(
                        DashboardEvent.CloseDrawer
                    )
                }
            },
            showBalance = state.showBalance
        )
    }
}
