/*
 * Holds the PIN field and hands a PIN that passes isValidPin to the Authenticator.
 */
package com.a2a.wallet.features.common.ui.pin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.utils.authentication.Authenticator
import core.TextFieldState
import validation.isValidPin

/** The PIN pad: a PIN of the app's form goes to the [Authenticator], which closes the pad. */
class PinViewModel(private val authenticator: Authenticator) : ViewModel() {
    val pin: MutableState<TextFieldState> = mutableStateOf(TextFieldState(labelRes = R.string.pin_code, errorRes = R.string.pin_code_invalid))

    fun onPinChange(text: String) {
        // Non-digits are dropped and only the first four digits are kept: typing "12a345" gives
        // "1234".
        pin.value = pin.value.copy(text = text.filter { it.isDigit() }.take(4), isError = false)
    }

    fun onDone() {
        // A rejected PIN is cleared and flagged, so the next attempt starts empty.
        if (isValidPin(pin.value.text)) authenticator.setPinCode(pin.value.text)
        else pin.value = pin.value.copy(text = "", isError = true)
    }
}
