/*
 * Wraps a UiComponent in a ShowError event and passes it on.
 */
package com.a2a.wallet.features.home.ui.dahboard

import dashboard.DashboardEvent
import core.UiComponent

internal class DashboardPermissionErrorHandler(private val onAction: (DashboardEvent) -> Unit) : (UiComponent) -> Unit {
    override fun invoke(it: UiComponent) = onAction(DashboardEvent.ShowError(it))
}
