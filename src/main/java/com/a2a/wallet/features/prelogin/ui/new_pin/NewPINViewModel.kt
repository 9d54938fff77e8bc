/*
 * Keeps the state for a screen where the user types a new PIN twice and turns UI events into state
 * changes. Text edits replace a field and clear its error. Continue checks both fields and runs
 * the create use case only when both pass; each result in its stream sets the success flag,
 * updates the progress bar or sends a dialog failure back in as an Error event. Error components
 * other than plain messages go into a dialog queue held in the state. Dismiss removes the head of
 * that queue and, once creation has succeeded, clears the stored user, turns biometrics off and
 * opens login.
 */
package com.a2a.wallet.features.prelogin.ui.new_pin

import android.content.ContentValues
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pin.create.PinCreateEvent
import app.pin.create.PinCreateState
import app.pin.create.copy
import com.a2a.wallet.interactors.use_case.prelogin.use_case.CreateNewPinUseCase
import com.a2a.wallet.components.ui.navigation.screen.Screen
import core.DialogQueue
import core.NavigationRequest
import core.Resource
import core.UiComponent
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import credentials.UserCredentialsManager
import ui.navigation.NavigationViewModel

class NewPINViewModel(
    private val createNewPinUseCase: CreateNewPinUseCase,
    private val uiErrorHandler: NavigationViewModel,
    private val userCredentialsManager: UserCredentialsManager,
) : ViewModel() {
    /**
     * Every change below replaces this value with a copy rather than editing it, so Compose
     * observers of the state see each update.
     */
    val state: MutableState<PinCreateState> = mutableStateOf(PinCreateState())

    fun onTriggerEvent(event: PinCreateEvent) {
        when (event) {
            is PinCreateEvent.NewPinValueChange -> {
                // Typing clears the field's earlier error, so a mark set by Continue disappears as
                // soon as the user edits.
                state.value = state.value.copy(
                    newPin = state.value.newPin.copy(text = event.value, isError = false)
                )
            }

            is PinCreateEvent.ConfirmNewPinValueChange -> {
                state.value = state.value.copy(
                    confirmNewPin = state.value.confirmNewPin.copy(text = event.value, isError = false)
                )
            }

            is PinCreateEvent.Continue -> {
                viewModelScope.launch {
                    // The new PIN fails only when blank, and the confirmation fails only when it
                    // differs. For example, "1234" and "1243" fails the confirmation only, while
                    // two blank fields fail only the new PIN because they match.
                    state.value = state.value.copy(
                        newPin = state.value.newPin.copy(
                            isError = state.value.newPin.text.isNotBlank().not()
                        ),
                        confirmNewPin = state.value.confirmNewPin.copy(
                            isError = state.value.confirmNewPin.text != state.value.newPin.text
                        )
                    )

                    // Both error flags are set before this check, so the user sees every failing
                    // field at once.
                    if (state.value.newPin.isError || state.value.confirmNewPin.isError) {
                        return@launch
                    }

                    // Collection runs in this launch's scope, so it is tied to viewModelScope and
                    // stops when the view model is cleared.
                    createNewPinUseCase
                        .execute(state.value.newPin.text, state.value.confirmNewPin.text)
                        .onEach {
                            when (it) {
                                is Resource.Success -> {
                                    // Success only sets the flag; the stored-user cleanup and
                                    // navigation wait until the user dismisses a dialog.
                                    state.value = state.value.copy(createdSuccessfully = true)
                                }

                                is Resource.Failed -> {
                                    // A plain failure only updates the progress bar and queues no
                                    // dialog.
                                    state.value = state.value.copy(progressBarState = it.progressBarState)
                                }

                                is Resource.DialogFailure -> {
                                    // The handler's callback feeds each component back through
                                    // onTriggerEvent, so it takes the Error branch below.
                                    uiErrorHandler.handleResponse(it) { component ->
                                        onTriggerEvent(PinCreateEvent.Error(component))
                                    }
                                }
                            }
                        }.launchIn(this)
                }
            }

            is PinCreateEvent.Dismiss -> {
                //Remove the first message from queue
                try {
                    val queue = this.state.value.errorQueue
                    queue.remove()

                    // remove changed the queue in place, so it is swapped out and back in.
                    // Reassigning the same instance alone may not be seen as a state change.
                    state.value = state.value.copy(errorQueue = DialogQueue(arrayListOf()))
                    state.value = state.value.copy(errorQueue = queue)

                    // Once the PIN is created, drop the stored user and update the session
                    if (state.value.createdSuccessfully) {
                        // This runs only on dismissing a dialog after a successful create. It
                        // clears the stored user, turns biometrics off for the session and goes
                        // back to login.
                        userCredentialsManager.userPersist.clear(null)
                        userCredentialsManager.updateSession(
                            userCredentialsManager.session().copy(
                                isBiometricEnabled = false
                            )
                        )
                        userCredentialsManager.navigator.showDialog(NavigationRequest(Screen.PreLogin.Login.route, "pre_login", true))
                    }
                } catch (e: Exception) {
                    // Any exception from remove or from the credential updates ends here and is
                    // only logged.
                    Log.d(ContentValues.TAG, "Nothing to remove from DialogQueue")
                }
            }

            is PinCreateEvent.Error -> {
                // An ErrorMessage is only logged, while every other component type is queued for
                // display.
                when (event.uiComponent) {
                    is UiComponent.ErrorMessage -> Log.d(
                        ContentValues.TAG,
                        "changePINError: ${event.uiComponent.message}"
                    )

                    else -> {
                        appendToMessageQueue(event.uiComponent)
                    }
                }
            }
        }
    }

    private fun appendToMessageQueue(uiComponent: UiComponent) {
        val queue = state.value.errorQueue

        queue.queue.add(uiComponent)
        // Swap in an empty queue first so the state change is observed
        state.value = state.value.copy(errorQueue = DialogQueue(arrayListOf()))
        state.value = state.value.copy(errorQueue = queue)
    }
}
