/*
 * Defines the scanner's state and events and a view model that holds that state for the screen.
 */
package com.a2a.wallet.features.common.ui.qr_scanner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.utils.qr.QRDeliveryMan
import core.DialogQueue

data class ScannerState(val dialogQueue: DialogQueue = DialogQueue(ArrayList()))

sealed class ScannerEvent {
    data class QrResult(val result: String) : ScannerEvent()
    object RemoveDialog : ScannerEvent()
    object Empty : ScannerEvent()
    object Other : ScannerEvent()
}

/** The scanner's state; what it reads goes out through [navigator], the QR delivery man. */
class ScannerViewModel(@Suppress("UNUSED_PARAMETER") appNavigator: Navigator, val navigator: QRDeliveryMan) : ViewModel() {
    /**
     * Compose state, so the screen redraws when the dialog queue is replaced; it starts with an
     * empty queue.
     */
    val uiState: MutableState<ScannerState> = mutableStateOf(ScannerState())
}
