/*
 * Shows the permission button only for users who are not merchants, and gives it a remembered
 * DashboardPermissionCheck as its click action.
 */
package com.a2a.wallet.features.home.ui.dahboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.a2a.wallet.data_source.cash.dto.UserProvider
import dashboard.DashboardEvent
import permissions.PermissionRequester

internal class DashboardPermissionGate(
    private val permissionState: PermissionRequester,
    private val onAction: (DashboardEvent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The merchant check runs on every recomposition, so the button appears or disappears
        // along with its result.
        if (!UserProvider.isMerchant()) {
            // Keyed on both arguments, so a new check object is built only when the requester or
            // the callback changes.
            val requestPermissions = remember(permissionState, onAction) {
                DashboardPermissionCheck(
                    permissionState = permissionState,
                    onAction = onAction,
                )
            }
            PermissionActionButton(requestPermissions)
        }
    }
}
