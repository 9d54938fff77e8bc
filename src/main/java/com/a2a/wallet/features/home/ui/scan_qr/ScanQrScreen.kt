/*
 * Builds the payment form for a scanned code: the receiver, the raw code, an amount field and a
 * pay button inside the shared shell. It reads ScanQrViewModel's state on each composition and
 * sends every edit and tap back as a ScanQrEvent. The receiver, name and merchant flag come from
 * the route and pass through unchanged.
 */
package com.a2a.wallet.features.home.ui.scan_qr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.CommonButton
import com.a2a.wallet.components.ui.common.CommonTextField
import com.a2a.wallet.components.ui.common.DefaultScreenUI

/** Whom the scanned code pays, the amount to pay and the pay button; [switchId] marks a merchant's code. */
@Composable
fun ScanQrScreen(viewModel: ScanQrViewModel, receiver: String, qr: String, receiverName: String, switchId: Boolean) {
    // The view model's state is read here, so a change to the amount, the progress bar or the
    // dialog queue recomposes the form.
    val uiState = viewModel.uiState.value
    DefaultScreenUI(
        queue = uiState.errorQueue,
        onRemoveHeadFromQueue = { viewModel.onTriggerEvent(ScanQrEvent.DismissDialog) },
        progressBarState = uiState.progressBarState,
    ) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.receiver))
            // A blank name falls back to the receiver id, so the receiver line is never empty
            // while an id exists.
            Text(receiverName.ifBlank { receiver }, fontWeight = FontWeight.Bold)
            Text(qr)
            // The field only forwards text, and the amount is checked when Pay is handled, not
            // while typing.
            CommonTextField(
                value = uiState.amount,
                onValueChanged = { viewModel.onTriggerEvent(ScanQrEvent.AmountChanged(it)) },
                keyboardType = KeyboardType.Decimal,
            )
            // The route values travel with the Pay event, because the view model keeps no copy of
            // them.
            CommonButton(title = stringResource(R.string.pay_scanned_qr), onClick = {
                viewModel.onTriggerEvent(ScanQrEvent.Pay(receiver, receiverName, switchId))
            })
        }
    }
}
