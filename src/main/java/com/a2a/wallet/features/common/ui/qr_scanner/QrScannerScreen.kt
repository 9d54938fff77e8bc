/*
 * Shows a hint above the camera and reports every read to the caller as a ScannerEvent, with any
 * queued dialog drawn on top.
 */
package com.a2a.wallet.features.common.ui.qr_scanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import device.QrCamera

/** The camera looking for a QR code; a code read, or none, ends the scan. */
@Composable
fun QrScannerScreen(state: ScannerState, onEvent: (ScannerEvent) -> Unit) {
    // Closing the top dialog is sent back as RemoveDialog.
    DefaultScreenUI(queue = state.dialogQueue, onRemoveHeadFromQueue = { onEvent(ScannerEvent.RemoveDialog) }) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.scanner_hint))
            // An empty read becomes Empty, so the handler can tell no code from a real one; any
            // other text is passed on unchanged as QrResult.
            QrCamera { text -> onEvent(if (text.isEmpty()) ScannerEvent.Empty else ScannerEvent.QrResult(text)) }
        }
    }
}
