/*
 * Collects the beneficiaries use case flow in the given scope without applying its emissions to
 * state.
 */
package com.a2a.wallet.features.home.ui.dahboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun DashboardViewModel.getBeneficiaries(scope: CoroutineScope) {
    beneficiariesUseCase()
        .onEach { }
        .launchIn(scope)
}
