/*
 * Sends the user to the OTP code screen and reports a successful check to whoever collects
 * authenticationResult. navigateToOtpCode serializes an OtpRequest to JSON and appends it to the
 * OTP route, and setAuthenticated later leaves the screen and emits true.
 */
package com.a2a.wallet.components.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import otp.OtpRequest
import serialization.JsonSerializer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class OTPCodeDeliveryMan(private val navigator: Navigator) : ViewModel() {
    private val _authenticationResult by lazy {
        // One buffer slot lets tryEmit succeed without suspending while collectors catch up; with
        // no replay, a result emitted while nothing collects is lost.
        MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    }
    val authenticationResult: SharedFlow<Boolean> by lazy {
        _authenticationResult.asSharedFlow()
    }

    fun navigateToOtpCode(
        utr: String= "",
        codeLength: Int =4,
        timeoutSeconds: Int = 300,
        mobile: String = "0700000000",
        request: OtpRequest? =  null
    ) {
        // With all defaults this builds a four-digit, 300-second request for the default mobile.
        val otpRequest = OtpRequest(utr, codeLength, timeoutSeconds, mobile)
        // A given request takes precedence over the one built from the other arguments
       val routeWithArgument= Screen.Common.OTP.route.withArgument(
           JsonSerializer.instance.encodeToString(
               OtpRequest.serializer(),
               request ?:  otpRequest
           )
      )
        navigator.navigateToRoute(routeWithArgument)
    }

    fun setAuthenticated() {
        viewModelScope.launch {
            // Leaves the code screen (a null request goes back) before the result reaches collectors.
            navigator.showDialog(null)
            _authenticationResult.tryEmit(true)
        }
    }
}
