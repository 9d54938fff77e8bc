/*
 * Sends the granted-permission event to the dashboard's event handler when invoked.
 */
package com.a2a.wallet.features.home.ui.dahboard

import dashboard.DashboardEvent

// MARK: - Permission Flow Classes

internal class DashboardPermissionAction(private val onAction: (DashboardEvent) -> Unit) : () -> Unit {
    override fun invoke() = onAction(DashboardEvent.PermissionGranted)
}
