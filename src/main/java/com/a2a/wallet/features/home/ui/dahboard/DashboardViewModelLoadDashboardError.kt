/*
 * Supplies a callback that turns a UiComponent into a ShowError event on the receiving view model.
 */
package com.a2a.wallet.features.home.ui.dahboard

import core.UiComponent
import dashboard.DashboardEvent

internal val loadDashboardError : DashboardViewModel.() -> (UiComponent) -> Unit get() = { { uiComponent: UiComponent -> onTriggerEvent(DashboardEvent.ShowError(uiComponent)) } }
