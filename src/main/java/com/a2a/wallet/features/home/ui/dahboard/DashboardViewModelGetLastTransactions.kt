/*
 * Loads non-card transactions with a default query and maps each Resource emission onto dashboard
 * UI state, or passes dialog failures to eventHandler, collecting within the caller's scope.
 */
package com.a2a.wallet.features.home.ui.dahboard

import com.a2a.wallet.domain.TransactionsQuery
import core.ProgressBarState
import core.Resource
import dashboard.DashboardEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun DashboardViewModel.getLastTransactions(scope: CoroutineScope) {
    transactionsUseCase.getTransactions(isCard = false, query = TransactionsQuery())
        .onEach {
            // A Failed result sets isError only when its progress bar state is Loading; a Success
            // with null data leaves an empty list.
            when (it) {
                is Resource.DialogFailure -> eventHandler(it) { uiComponent ->
                    onTriggerEvent(DashboardEvent.ShowError(uiComponent))
                }
                is Resource.Failed -> uiState.value = uiState.value.copy(
                    isError = it.progressBarState == ProgressBarState.Loading,
                )

                is Resource.Success -> uiState.value = uiState.value.copy(
                    transactions = it.data ?: emptyList(),
                )
            }
        }
        .launchIn(scope)
}
