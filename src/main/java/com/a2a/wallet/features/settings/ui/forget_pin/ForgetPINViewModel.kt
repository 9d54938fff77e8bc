/*
 * Drives the forgotten-PIN flow. At construction it loads the stored mobile, builds the message
 * around it, and starts listening for the OTP outcome. SendCode requests a code for that mobile; a
 * success hands the request to OTPCodeDeliveryMan, whose later true result opens ChangePIN with
 * the FORGOT_PIN argument. A failure either sets the progress state or goes through the shared
 * error handler and returns as an Error event that queues a dialog, which RemoveHeadFromQueue
 * later pops.
 */
package com.a2a.wallet.features.settings.ui.forget_pin

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.components.utils.OTPCodeDeliveryMan
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.features.settings.ui.change_pin.FORGOT_PIN
import com.a2a.wallet.interactors.use_case.otp.use_case.RequestOtp
import core.DialogQueue
import core.Resource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import localization.LocalizationManager
import ui.navigation.NavigationViewModel

/**
 * A forgotten PIN: a one-time password goes to the user's mobile, and once it is confirmed the
 * PIN change opens without asking for the old PIN.
 */
class ForgetPINViewModel(
    private val navigator: Navigator,
    private val otpCodeDeliveryMan: OTPCodeDeliveryMan,
    private val requestOtp: RequestOtp,
    private val uiErrorHandler: NavigationViewModel,
    private val userPersist: UserPersist,
    private val userCache: UserCache,
    application: Application,
    private val localizationManager: LocalizationManager,
) : AndroidViewModel(application) {

    val uiState = mutableStateOf(ForgetPINState())

    init {
        // Until this coroutine sets it, mobile is the empty default, so a SendCode handled earlier
        // requests a code with an empty mobile.
        viewModelScope.launch {
            val mobile = userPersist.getMobileNumber()
            uiState.value = uiState.value.copy(mobile = mobile, message = localizationManager.getString(R.string.forgot_pin_message, mobile))
        }
        // Only a true result navigates; a false one leaves the user on this screen.
        otpCodeDeliveryMan.authenticationResult.onEach { confirmed ->
            if (confirmed) navigator.navigate(Screen.Settings.ChangePIN, listOf(FORGOT_PIN))
        }.launchIn(viewModelScope)
    }

    fun onTriggerEvent(event: ForgetPINEvent) {
        when (event) {
            // Each SendCode starts a new collection, so a second tap before the first finishes
            // requests a second code.
            ForgetPINEvent.SendCode -> requestOtp(uiState.value.mobile, false).onEach { result ->
                when (result) {
                    is Resource.Success -> otpCodeDeliveryMan.navigateToOtpCode(request = result.data)
                    is Resource.Failed -> uiState.value = uiState.value.copy(progressBarState = result.progressBarState)
                    is Resource.DialogFailure -> uiErrorHandler.handleResponse(result) { onTriggerEvent(ForgetPINEvent.Error(it)) }
                }
            }.launchIn(viewModelScope)

            is ForgetPINEvent.Error -> uiState.value = uiState.value.copy(
                dialogQueue = DialogQueue((uiState.value.dialogQueue.queue + event.uiComponent).toMutableList())
            )

            // drop(1) on an empty queue gives an empty list, so an extra dismissal leaves the
            // queue empty.
            ForgetPINEvent.RemoveHeadFromQueue -> uiState.value = uiState.value.copy(
                dialogQueue = DialogQueue(uiState.value.dialogQueue.queue.drop(1).toMutableList())
            )
        }
    }
}
