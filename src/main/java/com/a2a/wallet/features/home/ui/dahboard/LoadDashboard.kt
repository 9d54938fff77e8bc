/*
 * Subscribes to the dashboard use case's resource flow and folds each result into the view model's
 * UI state, navigating home on request and passing dialog failures on with a retry action.
 */
package com.a2a.wallet.features.home.ui.dahboard

import core.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects the dashboard resource flow in this scope and mirrors each result
 * into the dashboard state. Dialog failures are handed to the dialog handler.
 */
internal suspend fun CoroutineScope.loadDashboard(
    viewModel: DashboardViewModel,
    isLoadingDashboardIcons: Boolean
) {
    // launchIn starts collection as its own job in this scope, so the function returns without
    // waiting for any emission.
    viewModel.getDashboardUseCase.execute()
        .onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    // A null payload counts as not a guest.
                    val isGuest = resource.data ?: false

                    if (resource.navigateHome) {
                        viewModel.navigator.navigateHome()
                    }

                    // Only isGuest changes; copy keeps every other field.
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        isGuest = isGuest,
                    )
                }

                is Resource.Failed -> {
                    // The flag picks which field a failure changes: the progress bar while icons
                    // load, otherwise isHidden flips, so two failures restore it.
                    if (isLoadingDashboardIcons) {
                        viewModel.uiState.value =
                            viewModel.uiState.value.copy(
                                progressBar = resource.progressBarState,
                            )
                    } else {
                        viewModel.uiState.value =
                            viewModel.uiState.value.copy(
                                isHidden = !viewModel.uiState.value.isHidden
                            )
                    }
                }

                is Resource.DialogFailure -> {
                    viewModel.dialogs.handle(resource, loadDashboardRetry(viewModel))
                }

                else -> {}
            }
        }
        .launchIn(this)
}
