/*
 * Turns a scanned QR string into the next step of a payment by collecting the server's validation
 * flow. A failure either updates the progress bar or becomes a ShowError event, and a successful
 * answer chooses between paying straight away and opening the scan form.
 */
package com.a2a.wallet.features.home.ui.dahboard

import android.net.Uri
import com.a2a.wallet.components.ui.navigation.screen.Screen
import core.Resource
import dashboard.DashboardEvent

/**
 * Reads the scanned [value] on the server: a code that names an amount is paid at once (see
 * [transfer]); one without opens the payment form for the amount.
 */
internal suspend fun validateQr(viewModel: DashboardViewModel, value: String) =
    viewModel.validateQRUseCase.execute(value).collect { resource ->
        when (resource) {
            is Resource.Failed -> viewModel.uiState.value = viewModel.uiState.value.copy(progressBar = resource.progressBarState)
            is Resource.DialogFailure -> viewModel.eventHandler(resource) { viewModel.emit(DashboardEvent.ShowError(it)) }
            is Resource.Success -> resource.data?.let { data ->
                val receiver = data.serviceProfilesId.orEmpty()
                val amount = data.maxTransferAmount.orEmpty()
                // A blank or non-numeric amount parses to 0.0, so it opens the form. For example,
                // "25.5" gives 25.5 > 0 and pays, while "0" or "abc" navigate with the receiver id
                // in both name slots and the raw code URI-encoded.
                if ((amount.toDoubleOrNull() ?: 0.0) > 0) transfer(viewModel, "", amount, receiver, "", value)
                else viewModel.navigator.navigate(Screen.Home.ScanQr, listOf(receiver, Uri.encode(value), receiver, "false"))
            }
        }
    }
