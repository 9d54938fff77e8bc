/*
 * Lets the QR scanner hand its result back: the scanner calls onQrResult, which publishes the text
 * on a shared flow that the opening screen collects, then calls the navigator's emitFallback.
 */
package com.a2a.wallet.components.utils.qr

import androidx.lifecycle.ViewModel
import com.a2a.wallet.components.ui.navigation.Navigator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Carries what the scanner read to the screen that opened it. */
class QRDeliveryMan(private val navigator: Navigator) : ViewModel() {
    // No replay: a text read while nobody listens is dropped.
    private val _flow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val flow: SharedFlow<String> = _flow.asSharedFlow()

    /** Hands on [result] (empty when nothing was read) and closes the scanner. */
    fun onQrResult(result: String) {
        // tryEmit never suspends; one buffered slot holds a result while a collector is busy, and
        // the returned success flag is not checked.
        _flow.tryEmit(result)
        navigator.emitFallback()
    }
}
