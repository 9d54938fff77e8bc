/*
 * Runs a confirmation screen whose state lives in a single Compose state object. On creation it
 * loads the two-factor flag and the screen arguments from SavedStateHandle, and registers a
 * callback on the navigator that receives the confirmation outcome. User actions reach
 * onTriggerEvent, which checks the inputs and passes credentials to navigator.onConfirm, either
 * directly or after the authenticator emits a result. The navigator reports back through
 * onConfirmComplete, which shows a navigation dialog, updates progress, or feeds errors into the
 * dialog queue. Dismissing a queued dialog pops it and, if the confirmation succeeded, shows the
 * stored navigation request.
 */
package com.a2a.wallet.features.common.ui.confirmation

import android.content.ContentValues.TAG
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wallet.confirmation.ConfirmationEvent
import app.wallet.confirmation.ConfirmationState
import app.wallet.confirmation.copy
import strings.hasContent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import core.AuthCredentials
import core.DetailRow
import core.DialogQueue
import core.NavigationRequest
import core.Resource
import core.TextFieldState
import core.UiComponent
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.utils.OTPCodeDeliveryMan
import com.a2a.wallet.components.utils.authentication.Authenticator
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.interactors.use_case.otp.use_case.RequestOtp
import ui.navigation.NavigationViewModel

class ConfirmationViewModel(
    private val navigator: Navigator,
    private val authenticator: Authenticator,
    otpCodeDeliveryMan: OTPCodeDeliveryMan,
    requestOTP: RequestOtp,
    private val uiErrorHandler: NavigationViewModel,
    private val userPersist: UserPersist,
    savedStateHandle: SavedStateHandle
) :
    ViewModel() {

    /**
     * Every change replaces the whole ConfirmationState through copy, so Compose observers see a
     * new value each time.
     */
    val uiState: MutableState<ConfirmationState> = mutableStateOf(ConfirmationState())

    /**
     * Holds the collector of authenticator results, so that a repeated confirm click can cancel an
     * earlier collection.
     */
    private var authenticationJob: Job? = null

    /**
     * Stores the last conditional navigation passed to onConfirmComplete; DismissEvent reads it
     * when a successful confirmation's dialog is closed.
     */
    private lateinit var navigationIntent: NavigationRequest

    init {
        // The steps run in order inside one coroutine, and each copy builds on the value the
        // previous step wrote.
        viewModelScope.launch {
            uiState.value = uiState.value.copy(enableAuth = userPersist.getTwoFactorAuthentication())

            // The argument is a JSON list of DetailRow; if the key is absent, the default items
            // stay.
            savedStateHandle.get<String>("confirmation_items")?.let { json ->
                val confirmationItems = Json.decodeFromString<List<DetailRow>>(json)
                uiState.value = uiState.value.copy(confirmationItems = confirmationItems)
            }

            // The header arrives as a string; the literal "null" is skipped, and any other value
            // is parsed as an Int resource id, so "42" becomes 42.
            savedStateHandle.get<String>("header_text")?.let { headerTextRes ->
                if (headerTextRes != "null") {
                    uiState.value = uiState.value.copy(headerTextId = headerTextRes.toInt())
                }
            }

            savedStateHandle.get<String>("additional_field ")?.let { json ->
                if (json != "null") {
                    val additionalField = Json.decodeFromString<TextFieldState>(json)
                    uiState.value = uiState.value.copy(additionalField = additionalField)
                }
            }
        }

        // The navigator calls this after onConfirm finishes; any navigation it passes is kept even
        // when the result is not a success.
        navigator.onConfirmComplete = { resource, conditionalNavigation ->
            conditionalNavigation?.let { navigationIntent = it }
            if(resource is Resource.Success){
                conditionalNavigation?.let {
                    navigator.showDialog(it)
                }
            } else if(resource is Resource.Failed){
                uiState.value = uiState.value.copy(
                    progressBarState = resource.progressBarState
                )
            } else if(resource is Resource.DialogFailure){
                uiState.value = uiState.value.copy(
                    confirmationSuccess = resource.success
                )
                uiErrorHandler.handleResponse(resource){ component ->
                    onTriggerEvent(ConfirmationEvent.ErrorEvent(component))
                }
            }
        }
    }

    fun onTriggerEvent(event: ConfirmationEvent) {
        when (event) {
            ConfirmationEvent.ConfirmClick.INSTANCE -> {
                // The password is flagged as an error when it has no content.
                uiState.value = uiState.value.copy(
                    password = uiState.value.password.copy(isError = !uiState.value.password.text.hasContent())
                )

                var isEnabled = true
                val additionalField = uiState.value.additionalField
                // The extra field must parse as a Double: "12.5" passes, while "12,5" or "" is
                // flagged as an error.
                if(additionalField != null){
                    uiState.value = uiState.value.copy(
                        additionalField = additionalField.copy(isError = additionalField.text.toDoubleOrNull() == null)
                    )
                    if (uiState.value.additionalField.isError || uiState.value.password.isError) {
                        isEnabled = false
                    }
                } else if (uiState.value.password.isError) {
                    isEnabled = false
                }

                // With two-factor authentication on, the password is not asked for, so only the
                // additional field can hold the confirmation back.
                if (isEnabled || (uiState.value.enableAuth && uiState.value.additionalField?.isError != true)) {
                    if (uiState.value.enableAuth) {
                        // The earlier collector is cancelled before a new prompt, so only one
                        // collector forwards credentials.
                        authenticationJob?.cancel()
                        authenticator.authenticate()

                        authenticationJob = viewModelScope.launch {
                            // Each emitted credential is sent with the extra field's text, or an
                            // empty string; the job then cancels itself, so only the first result
                            // is used.
                            authenticator.getAuthenticationResult().onEach { credentials ->

                                navigator.onConfirm(
                                    credentials,
                                    uiState.value.additionalField?.text ?: ""
                                )

                                authenticationJob?.cancel()
                            }.launchIn(this)

                        }
                    } else {
                        // Without two-factor, the typed password is sent as a non-biometric
                        // credential.
                        navigator.onConfirm(
                            AuthCredentials(uiState.value.password.text, biometric = false),
                            uiState.value.additionalField?.text ?: ""
                        )
                    }
                }
            }

            ConfirmationEvent.BackClick.INSTANCE -> navigator.emitFallback()

            is ConfirmationEvent.NavigateEvent -> {
                navigator.navigateToRoute(event.target)
            }

            is ConfirmationEvent.PinCodeValueChange -> {
                uiState.value = uiState.value.copy(password = uiState.value.password.copy(text = event.value))
            }

            is ConfirmationEvent.DismissEvent -> {
                // The success flag is read before the queue is changed.
                val success = uiState.value.confirmationSuccess

                try{
                    val queue = uiState.value.errorQueue
                    // When there is nothing to remove, the exception is caught and only logged,
                    // and no navigation happens.
                    queue.remove()

                    // force a re-compose by setting the queue to a new object
                    uiState.value = uiState.value.copy(
                        errorQueue = DialogQueue(
                            mutableListOf()
                        )
                    )
                    uiState.value = uiState.value.copy(errorQueue = queue)

                    // A successful confirmation continues to the stored navigation once its dialog
                    // is dismissed.
                    if (success){
                       navigator.showDialog(navigationIntent)
                    }
                }catch (e: Exception){
                    Log.d(TAG, "Nothing to remove from DialogQueue")
                }
            }

            is ConfirmationEvent.ErrorEvent -> {
                // log plain messages, queue dialogs for the ui to consume
                when(event.uiComponent){
                    is UiComponent.ErrorMessage -> {
                        Log.d(TAG, "onTriggerEvent: ${event.uiComponent.message}")
                    }
                    is UiComponent.QueuedDialog -> {
                        // The dialog is added to the existing queue object, which is then swapped
                        // out and back in, as in DismissEvent.
                        val queue = uiState.value.errorQueue
                        queue.queue.add(event.uiComponent)
                        // force a recompose by setting the queue to a new object
                        uiState.value = uiState.value.copy(
                            errorQueue = DialogQueue(
                                mutableListOf()
                            )
                        )
                        uiState.value = uiState.value.copy(errorQueue = queue)
                    }
                }
            }
            is ConfirmationEvent.ConfirmWithPinCodeEvent -> {
                // A pin code skips the password and extra-field checks and the authenticator, and
                // is sent straight to the navigator as a non-biometric credential.
                navigator.onConfirm(
                    AuthCredentials(event.pinCode, biometric = false),
                    uiState.value.additionalField?.text ?: ""
                )
            }
        }
    }
}
