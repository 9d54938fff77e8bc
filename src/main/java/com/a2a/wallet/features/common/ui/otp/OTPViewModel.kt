/*
 * Holds the OTP screen's state and runs three kinds of coroutine in viewModelScope: the countdown,
 * verify and resend. The route's otpIntent arrives as JSON in the saved state and gives the
 * mobile, the code length and the timeout. A resend replaces the intent with the server's new one
 * and restarts the countdown. A verified code stops the countdown and passes authentication on to
 * OTPCodeDeliveryMan.
 */
package com.a2a.wallet.features.common.ui.otp

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.utils.OTPCodeDeliveryMan
import com.a2a.wallet.interactors.use_case.otp.use_case.RequestOtp
import com.a2a.wallet.interactors.use_case.otp.use_case.VerifyOtp
import core.DialogQueue
import core.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import otp.OtpRequest
import serialization.JsonSerializer
import ui.navigation.NavigationViewModel
import ui.otp.OnDismissDialog
import ui.otp.OtpEvent
import ui.otp.OtpState
import ui.otp.copy

/**
 * The code sent for the route's otpIntent: counts its time down, sends it again when the time is
 * up, and on a code the server accepts tells [OTPCodeDeliveryMan], which closes the screen.
 */
class OTPViewModel(
    private val navigator: Navigator,
    private val requestOtp: RequestOtp,
    private val verifyOtp: VerifyOtp,
    private val otpCodeDeliveryMan: OTPCodeDeliveryMan,
    private val uiErrorHandler: NavigationViewModel,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val uiState: MutableState<OtpState> = mutableStateOf(OtpState())

    /**
     * The running countdown is kept so that a restart or a verified code can cancel it, which
     * leaves at most one counting.
     */
    private var timerJob: Job? = null

    init {
        // Without the otpIntent argument, OtpState's defaults are kept.
        savedStateHandle.get<String>("otpIntent")?.let { intent ->
            uiState.value = uiState.value.copy(otpIntent = JsonSerializer.instance.decodeFromString(OtpRequest.serializer(), intent))
        }
        // The countdown starts only after the intent is decoded, because it reads the intent's
        // timeout.
        startTimer()
    }

    fun onTriggerEvent(event: OtpEvent) {
        // Verify is enabled only at the exact code length: with a length of 6, both five and seven
        // characters disable it.
        when (event) {
            is OtpEvent.OnOtpCodeValueChange -> uiState.value = uiState.value.copy(
                otpCode = event.value,
                enableVerifyButton = event.value.length == uiState.value.otpIntent.codeLength
            )
            is OtpEvent.OnSubmit -> if (uiState.value.enableVerifyButton) verify()
            is OtpEvent.OnResendOtp -> resend()
            is OtpEvent.OnNavigate -> navigator.navigateToRoute(event.screen)
            is OtpEvent.OnBack -> navigator.emitFallback()
            is OtpEvent.OnError -> uiState.value = uiState.value.copy(
                errorQueue = DialogQueue((uiState.value.errorQueue.queue + event.uiComponent).toMutableList())
            )
            is OnDismissDialog -> uiState.value = uiState.value.copy(
                errorQueue = DialogQueue(uiState.value.errorQueue.queue.drop(1).toMutableList())
            )
        }
    }

    /** Shows the time left as mm:ss, read from the clock; when it runs out the code can be sent again. */
    private fun startTimer() {
        timerJob?.cancel()
        // The end is fixed on elapsedRealtime, which does not jump when the wall clock is changed.
        // Each tick recomputes the time left from it, so late ticks do not slow the countdown.
        val end = SystemClock.elapsedRealtime() + uiState.value.otpIntent.timeoutSeconds * 1000L
        timerJob = viewModelScope.launch {
            var left = uiState.value.otpIntent.timeoutSeconds
            while (left > 0) {
                // Example: 125 seconds left shows 02:05.
                uiState.value = uiState.value.copy(timer = "%02d:%02d".format(left / 60, left % 60), showResendButton = false)
                delay(1000)
                // The remaining milliseconds are rounded up: 1500 ms gives 2, 1 ms gives 1, and 0
                // or less ends the loop.
                left = ((end - SystemClock.elapsedRealtime() + 999) / 1000).toInt()
            }
            // A timeout of 0 skips the loop and shows the resend button at once.
            uiState.value = uiState.value.copy(timer = "00:00", showResendButton = true)
        }
    }

    private fun verify() {
        verifyOtp(uiState.value.otpCode, uiState.value.otpIntent).onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Cancelling first keeps the countdown from switching the resend button on
                    // after success.
                    timerJob?.cancel()
                    otpCodeDeliveryMan.setAuthenticated()
                }
                is Resource.Failed -> uiState.value = uiState.value.copy(progressBarState = resource.progressBarState)
                is Resource.DialogFailure -> uiErrorHandler.handleResponse(resource) { onTriggerEvent(OtpEvent.OnError(it)) }
            }
        }.launchIn(viewModelScope)
    }

    private fun resend() {
        requestOtp(uiState.value.otpIntent.mobile, true).onEach { resource ->
            when (resource) {
                is Resource.Success -> resource.data?.let {
                    // The reply becomes the new intent, and the old code is cleared and Verify
                    // disabled. A success with null data leaves everything as it was, countdown
                    // included.
                    uiState.value = uiState.value.copy(otpIntent = it, otpCode = "", enableVerifyButton = false)
                    startTimer()
                }
                is Resource.Failed -> uiState.value = uiState.value.copy(progressBarState = resource.progressBarState)
                is Resource.DialogFailure -> uiErrorHandler.handleResponse(resource) { onTriggerEvent(OtpEvent.OnError(it)) }
            }
        }.launchIn(viewModelScope)
    }
}
