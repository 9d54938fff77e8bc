package com.a2a.wallet.features.home.ui.dahboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Observes the shared QR scan event flow.
 *
 * A non-blank scanned value is validated in the view model scope; after each
 * value the scan job is cancelled.
 */
internal fun CoroutineScope.scanQrCode(viewModel: DashboardViewModel) {
    viewModel.qrScanEvents.flow
        .onEach { value ->
            if (value.isNotBlank()) {
                // Validation runs in viewModelScope, so it is not bound to the scope collecting
                // this flow.
                viewModel.viewModelScope.launch {
                    validateQr(viewModel, value)
                }
            }

            // Cancelled for every value, including blank ones, so any scan event ends the scan
            // job.
            viewModel.scanJob?.cancel()
        }
        .launchIn(this)
}
