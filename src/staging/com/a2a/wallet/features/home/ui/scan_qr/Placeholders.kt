package com.a2a.wallet.features.home.ui.scan_qr

// Signature-only placeholders until the scan-to-pay screen is written.

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

class ScanQrViewModel(vararg args: Any?) : ViewModel()

@Composable
fun ScanQrScreen(viewModel: ScanQrViewModel, receiver: String, qr: String, receiverName: String, switchId: Boolean) {}
