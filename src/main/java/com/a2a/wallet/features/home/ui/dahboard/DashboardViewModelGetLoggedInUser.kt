/*
 * Copies each emitted user's formatted balance and full name into the dashboard state.
 */
package com.a2a.wallet.features.home.ui.dahboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun DashboardViewModel.getLoggedInUser(scope: CoroutineScope) {
    // Storing the Job lets this collection be cancelled separately from the scope.
    userJob = userUseCase.getUser()
        .onEach { user ->
            uiState.value = uiState.value.copy(
                balance = formatBalance(user.availableBalance.toDouble()),
                name = user.fullName
            )
        }
        .launchIn(scope)
}
