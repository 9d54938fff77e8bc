package com.a2a.wallet.features.home.ui.dahboard

import androidx.lifecycle.viewModelScope
import dashboard.DashboardEvent
import com.a2a.wallet.data_source.common.Constants
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Launches the transfer flow for a scanned QR code.
 *
 * The merchant QR service is used when a merchant id is present, otherwise the
 * customer QR service. Once authenticated, the transfer flow is launched in the
 * view model scope.
 */
internal suspend fun transfer(
    viewModel: DashboardViewModel,
    merchantId: String,
    amount: String,
    accountNumber: String,
    description: String,
    reference: String
) = viewModel.transferUseCase.execute(
    accountNumber = accountNumber,
    description = description,
    bankCode = if (merchantId.isNotBlank()) Constants.TransferServices.merchantScanQr
    else Constants.TransferServices.customerScanQr,
    amount = amount.toDouble(),
    navigator = viewModel.navigator,
    onBiometricAuth = { servId, auth ->
        viewModel.viewModelScope.launch {
            viewModel.transferFlow(
                servId,
                auth,
                viewModel.navigator,
                accountNumber,
                amount,
                "",
                "",
                viewModel.feeUseCase,
                false,
                "",
                reference
            ).launchIn(viewModel.viewModelScope)
        }
    },
    onProgressBar = {
        viewModel.uiState.value =
            viewModel.uiState.value.copy(progressBar = it)
    },
    onError = { viewModel.emit(DashboardEvent.ShowError(it)) },
    pesiTransfer = false,
).launchIn(viewModel.viewModelScope)
