/*
 * Holds the text the QR screen draws, read once from the navigation arguments when the view model
 * is created, and turns the screen's close event into a navigator fallback.
 */
package com.a2a.wallet.features.common.ui.qr_generator.generate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.a2a.wallet.components.ui.navigation.Navigator

/** [qrCodeValue] is the text the server gave the code, or the user's card; the screen draws it. */
data class GenerateQRState(val qrCodeValue: String = "")

sealed class GenerateQREvent {
    object Close : GenerateQREvent()
}

class GenerateQRViewModel(private val navigator: Navigator, savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * The card argument wins; qr_amount is read only when card is absent, and with neither the
     * value falls back to empty text.
     */
    val uiState: MutableState<GenerateQRState> = mutableStateOf(GenerateQRState(savedStateHandle.get<String>("card") ?: savedStateHandle.get<String>("qr_amount").orEmpty()))

    fun onTriggerEvent(event: GenerateQREvent) {
        when (event) {
            GenerateQREvent.Close -> navigator.emitFallback()
        }
    }
}
