/*
 * Starts a permission request through requestPermission, sending the result to the dashboard as an
 * event.
 */
package com.a2a.wallet.features.home.ui.dahboard

import com.a2a.wallet.components.utils.permissions.requestPermission
import dashboard.DashboardEvent
import permissions.PermissionRequester

internal class DashboardPermissionCheck(
    private val permissionState: PermissionRequester,
    private val onAction: (DashboardEvent) -> Unit,
) : () -> Unit {
    /**
     * Fresh success and error wrappers are built on each call, each wrapping the same onAction.
     */
    override fun invoke() {
        requestPermission(
            permissionState,
            DashboardPermissionAction(onAction),
            DashboardPermissionErrorHandler(onAction),
        )
    }
}
