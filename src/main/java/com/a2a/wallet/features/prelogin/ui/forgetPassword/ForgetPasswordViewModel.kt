/*
 * Runs forgotten-password recovery in two server steps followed by an OTP round trip. Submit
 * checks that the mobile number is not blank and asks the server about it. Only a success there
 * leads sendCode to request a code. Once the code is sent, a job waits on OTPCodeDeliveryMan for
 * an accepted code while the OTP screen is opened. When the code is accepted, it navigates to the
 * new-password screen with the mobile number. Failures in either step either update the progress
 * bar or become queued dialogs through the Error event.
 */
package com.a2a.wallet.features.prelogin.ui.forgetPassword

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.components.utils.OTPCodeDeliveryMan
import com.a2a.wallet.interactors.use_case.otp.use_case.RequestOtp
import com.a2a.wallet.interactors.use_case.prelogin.use_case.ForgetPassword
import core.DialogQueue
import core.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.navigation.NavigationViewModel

/**
 * Forgotten password: the server must know the mobile number (as a customer or, by the route's
 * is_merchant, a merchant); a code is then sent to it, and once the OTP screen accepts it the new
 * password is asked for.
 */
class ForgetPasswordViewModel(
    private val navigator: Navigator,
    private val otpCodeDeliveryMan: OTPCodeDeliveryMan,
    private val requestOtp: RequestOtp,
    private val forgetPassword: ForgetPassword,
    private val uiErrorHandler: NavigationViewModel,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * This is the screen's only state. Every change replaces the whole value with a copy so that
     * Compose readers see it.
     */
    val uiState = mutableStateOf(ForgetPasswordState())

    /**
     * String.toBoolean is true only for "true", ignoring case; a missing argument gives false. The
     * login screen passes its merchant flag as "true" or "false".
     */
    private val isMerchant = savedStateHandle.get<String>("is_merchant").toBoolean()

    /**
     * Holds the current wait for an accepted code, so that a later successful request can cancel
     * it.
     */
    private var otpJob: Job? = null

    fun onTriggerEvent(event: ForgetPasswordEvent) {
        when (event) {
            is ForgetPasswordEvent.MobileChanged -> uiState.value = uiState.value.copy(
                mobile = uiState.value.mobile.copy(text = event.text, isError = false)
            )

            ForgetPasswordEvent.Submit -> {
                val mobile = uiState.value.mobile.text
                // A blank or whitespace-only number marks the field as an error and sends nothing.
                // Typing again clears the error through MobileChanged.
                if (mobile.isBlank()) {
                    uiState.value = uiState.value.copy(mobile = uiState.value.mobile.copy(isError = true))
                    return
                }
                // Each emission is handled as it arrives. Failed carries the progress state to
                // show, Success moves on to sending the code, and DialogFailure is passed to the
                // shared handler, which may hand back a component to queue.
                forgetPassword.execute(mobile, isMerchant).onEach { resource ->
                    when (resource) {
                        is Resource.Success -> sendCode(mobile)
                        is Resource.Failed -> uiState.value = uiState.value.copy(progressBarState = resource.progressBarState)
                        is Resource.DialogFailure -> uiErrorHandler.handleResponse(resource) { onTriggerEvent(ForgetPasswordEvent.Error(it)) }
                    }
                }.launchIn(viewModelScope)
            }

            is ForgetPasswordEvent.Error -> uiState.value = uiState.value.copy(
                dialogQueue = DialogQueue((uiState.value.dialogQueue.queue + event.uiComponent).toMutableList())
            )

            // Drops the head by building a new queue. On an empty queue, drop(1) gives an empty
            // list, so a stray Dismiss does no harm.
            ForgetPasswordEvent.Dismiss -> uiState.value = uiState.value.copy(
                dialogQueue = DialogQueue(uiState.value.dialogQueue.queue.drop(1).toMutableList())
            )
        }
    }

    /** Has the code sent and opens the OTP screen; a code it accepts leads on to the new password. */
    private fun sendCode(mobile: String) {
        // The mobile number that passed the forgotten-password check is the one the code is
        // requested for, and later the one passed to the new-password screen.
        requestOtp(mobile, false).onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Cancelling the earlier waiter keeps one listener at a time. Without it, one
                    // accepted code could trigger one navigation for each request that had
                    // succeeded.
                    otpJob?.cancel()
                    otpJob = viewModelScope.launch {
                        // filter { it } skips false results, so a rejected code keeps the wait
                        // going. first() ends the collection at the first true result, so this job
                        // navigates at most once.
                        otpCodeDeliveryMan.authenticationResult.filter { it }.first()
                        navigator.navigate(Screen.PreLogin.CreateNewPassword, listOf(mobile))
                    }
                    // The waiter is launched before the OTP screen is opened, so the result of
                    // that screen already has a listener.
                    otpCodeDeliveryMan.navigateToOtpCode(request = resource.data)
                }
                is Resource.Failed -> uiState.value = uiState.value.copy(progressBarState = resource.progressBarState)
                is Resource.DialogFailure -> uiErrorHandler.handleResponse(resource) { onTriggerEvent(ForgetPasswordEvent.Error(it)) }
            }
        }.launchIn(viewModelScope)
    }
}
