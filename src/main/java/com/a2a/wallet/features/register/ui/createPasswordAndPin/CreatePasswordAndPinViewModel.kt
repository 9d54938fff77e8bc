/*
 * Holds the password-and-PIN registration form in a Compose state and changes it only through
 * onEvent. Typing events copy one field with the new text and clear its error. Submit checks all
 * four fields, and if none is in error it writes step 2, an empty otp, the PIN and the password
 * into registerDeliveryMan's entity, then collects the flow from sendRegisterRequest in
 * viewModelScope. Success opens the register success screen through navigator, Failed copies the
 * progress bar state, and DialogFailure comes back into onEvent as a DialogEvent that queues the
 * dialog, which ClearDialogs later takes off the queue.
 */
package com.a2a.wallet.features.register.ui.createPasswordAndPin

import android.content.ContentValues.TAG
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.features.register.ui.components.RegisterDeliveryMan
import com.a2a.wallet.interactors.use_case.register.use_case.SendRegisterRequest
import core.DialogQueue
import core.NavigationRequest
import core.Resource
import core.UiComponent
import passwordpin.CreatePasswordAndPinEvent
import passwordpin.CreatePasswordAndPinState
import validation.isValidPin
import java.util.ArrayList
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CreatePasswordAndPinViewModel(private val navigator: Navigator,
                                    private val sendRegisterRequest: SendRegisterRequest,
                                    private val registerDeliveryMan: RegisterDeliveryMan
    ) : ViewModel() {

    /**
     * Starts from the default state; every handler below replaces the whole value with a copy
     * rather than changing fields in place.
     */
    val state = mutableStateOf(CreatePasswordAndPinState())


    fun onEvent(event: CreatePasswordAndPinEvent) {
        when (event) {
            is CreatePasswordAndPinEvent.PasswordChanged -> {
                val newPassword = state.value.password.copy(
                    text = event.value,
                    isError = false,
                )
                state.value = state.value.copy(password = newPassword)
            }

            is CreatePasswordAndPinEvent.ConfirmPasswordChanged -> {
                val newConfirmPassword = state.value.confirmPassword.copy(
                    text = event.value,
                    isError = false,
                )
                state.value = state.value.copy(confirmPassword = newConfirmPassword)
            }

            is CreatePasswordAndPinEvent.PinChanged -> {
                // Longer input is ignored, not cut: typing "12345" over "1234" leaves the field at
                // "1234" with its error flag as it was.
                if (event.value.length <= 4) { // Limits the PIN to 4 characters
                    val newPin = state.value.pin.copy(
                        text = event.value,
                        isError = false,
                    )
                    state.value = state.value.copy(pin = newPin)
                }
            }

            is CreatePasswordAndPinEvent.ConfirmPinChanged -> {
                if (event.value.length <= 4) { // Limits the PIN to 4 characters
                    val newConfirmPin = state.value.confirmPin.copy(
                        text = event.value,
                        isError = false,
                    )
                    state.value = state.value.copy(confirmPin = newConfirmPin)
                }
            }

            is CreatePasswordAndPinEvent.Submit -> {
                // The password gets no check of its own and its error is always cleared; only the
                // confirmation is compared with it, so two equal texts, empty ones included, leave
                // both flags false.
                val newPassword =
                    state.value.password.copy(isError = false)
                val newConfirmPassword =
                    state.value.confirmPassword.copy(isError = !(state.value.password.text == state.value.confirmPassword.text))
                // Only the PIN goes through isValidPin; the confirm PIN is judged solely by exact
                // equality with the PIN text.
                val newPin =
                    state.value.pin.copy(isError = !isValidPin(state.value.pin.text))
                val newConfirmPin =
                    state.value.confirmPin.copy(isError = !(state.value.pin.text == state.value.confirmPin.text))

                // The new flags are written first so that isFormValid below reads the values just
                // computed, not the ones from before Submit.
                state.value = state.value.copy(
                    password = newPassword,
                    confirmPassword = newConfirmPassword,
                    pin = newPin,
                    confirmPin = newConfirmPin
                )

                val isFormValid =
                    !state.value.password.isError
                            && !state.value.pin.isError
                            && !state.value.confirmPassword.isError
                            && !state.value.confirmPin.isError

                if(isFormValid){

                    // The copy keeps every other field of the current entity and only sets step,
                    // otp, pin and password before the request is sent.
                    registerDeliveryMan.setEntity(
                        registerDeliveryMan.entity.copy(
                        step = 2,
                        otp = "",
                        pin = state.value.pin.text,
                        password = state.value.password.text
                    ))

                    viewModelScope.launch {
                        // launchIn(this) collects inside the launched coroutine, so collection
                        // stops when viewModelScope is cancelled; each valid Submit starts a new
                        // request and collection.
                        sendRegisterRequest.send(registerDeliveryMan.entity).onEach { result ->
                            when(result) {
                                is Resource.Success -> {
                                    // On success the route is opened as a dialog request carrying
                                    // "register" as the argument name and true as its data.
                                    navigator.showDialog(request = NavigationRequest(
                                        target = Screen.Register.Success.route,
                                        navArgument = "register",
                                        data = true,
                                    ))
                                }
                                is Resource.Failed -> {
                                    // A plain failure only updates the progress bar state; no
                                    // field is marked in error.
                                    state.value = state.value.copy(progressBarState = result.progressBarState)
                                }

                                is Resource.DialogFailure -> {
                                    // Routes the failure back through onEvent so it is queued or
                                    // logged by the DialogEvent branch below.
                                    onEvent(event = CreatePasswordAndPinEvent.DialogEvent(result.uiComponent))
                                }
                            }
                        }.launchIn(this)
                    }
                }
            }
            is CreatePasswordAndPinEvent.Navigate -> {
                navigator.showDialog(request = event.value)
            }
            is CreatePasswordAndPinEvent.ClearDialogs -> {
                // Any exception from remove is caught and logged, and the state is then left as it
                // was.
                try {
                    val dialogQueue = state.value.dialogQueue
                    dialogQueue.remove()
                    // The queue is changed in place, so a copy holding the same queue object may
                    // compare equal to the current state; setting an empty queue first makes the
                    // state change before the real queue is put back.
                    state.value = state.value.copy(dialogQueue = DialogQueue(ArrayList()))
                    state.value = state.value.copy(dialogQueue = dialogQueue)
                }catch (e: Exception){
                    Log.d(TAG, "Nothing to remove from DialogQueue")
                }
            }
            is CreatePasswordAndPinEvent.DialogEvent -> {
                when (val component = event.value) {
                    is UiComponent.ErrorMessage -> {
                        // Error messages are only logged; nothing is added to the state for the
                        // screen to show.
                        Log.d(TAG, "onTriggerEvent: ${component.message}")

                    }
                    is UiComponent.QueuedDialog -> {
                        val dialogQueue = state.value.dialogQueue
                        dialogQueue.queue.add(component)
                        // The same empty-then-real sequence as in ClearDialogs makes the state
                        // change after the dialog is added to the shared queue object.
                        state.value = state.value.copy(dialogQueue = DialogQueue(ArrayList()))
                        state.value = state.value.copy(dialogQueue = dialogQueue)
                    }
                }
            }
        }
    }
}
