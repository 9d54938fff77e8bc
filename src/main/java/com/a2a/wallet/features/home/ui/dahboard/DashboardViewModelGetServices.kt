/*
 * Replaces the dashboard's service list with each list the services use case emits, collecting in
 * the caller's scope.
 */
package com.a2a.wallet.features.home.ui.dahboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun DashboardViewModel.getServices(scope: CoroutineScope) {
    dashboardServices.servicesUseCase.getServices()
        .onEach { list -> uiState.value = uiState.value.copy(list = list) }
        .launchIn(scope)
}
