/*
 * Holds the create-password screen's state and turns its events into state changes and one
 * password-creation request. Typing updates the two fields. Submit flags both fields when they
 * differ, and only equal, non-blank text starts the use case with a mobile number from saved state
 * or from persistence. Results feed back into uiState: success sets a flag, and dialog failures
 * return as events that enqueue dialogs. A Dismiss after that success opens the login route and
 * stores a logged-out session, so navigation needs Submit, success, then Dismiss in that order.
 */
package com.a2a.wallet.features.prelogin.ui.createPassword

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.data_source.cash.dto.UserProvider
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.interactors.use_case.prelogin.use_case.CreatePasswordUseCase
import core.DialogQueue
import core.NavigationRequest
import core.Resource
import core.UiComponent
import j2.CreatePasswordEvent
import j2.CreatePasswordState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import credentials.UserCredentialsManager
import ui.navigation.NavigationViewModel as UiErrorHandler
import java.util.ArrayList

class CreateNewPasswordViewModel(
    val createPasswordUseCase: CreatePasswordUseCase,
    val savedStateHandle: SavedStateHandle,
    val userPersist: UserPersist,
    private val userCredentialsManager: UserCredentialsManager,
    private val uiErrorHandler: UiErrorHandler
) : ViewModel() {

    /**
     * The single observable screen state. Handlers replace it with copies, but the dialog queue
     * inside it is changed in place.
     */
    val uiState = mutableStateOf(CreatePasswordState())

    fun onTriggerEvent(event: CreatePasswordEvent) {
        when (event) {
            is CreatePasswordEvent.PasswordChanged -> {
                uiState.value = uiState.value.copy(
                    password = uiState.value.password.copy(text = event.text)
                )
            }

            is CreatePasswordEvent.ConfirmPasswordChanged -> {
                uiState.value = uiState.value.copy(
                    confirmPassword = uiState.value.confirmPassword.copy(text = event.text)
                )
            }

            is CreatePasswordEvent.Submit -> {
                val password = uiState.value.password.text
                val confirmPassword = uiState.value.confirmPassword.text

                // Both fields always get the same error flag, so the error marks the pair rather
                // than one field.
                val isError = password != confirmPassword

                uiState.value = uiState.value.copy(
                    password = uiState.value.password.copy(isError = isError),
                    confirmPassword = uiState.value.confirmPassword.copy(isError = isError)
                )

                // Two blank but equal fields, such as "" and "", show no error yet still stop
                // here, so no request is sent.
                if (password != confirmPassword || password.isBlank()) {
                    return
                }

                viewModelScope.launch {
                    // Falls back to the stored mobile number when no user name was passed in.
                    val mobileNumber = savedStateHandle.get<Any>("user_name").toString()
                        .let {
                            // A missing key makes get return null, and toString turns that into
                            // the text "null", which this compares against.
                            if (it == "null") {
                                userPersist.getMobileNumber()
                            } else {
                                it
                            }
                        }
                    // The password is read again from uiState inside the coroutine rather than
                    // from the local taken above. Collecting with launchIn(this) ties the flow to
                    // this launched coroutine in viewModelScope.
                    createPasswordUseCase.execute(
                        mobileNumber,
                        uiState.value.password.text,
                        UserProvider.isMerchant()
                    ).onEach { result ->
                        when (result) {
                            is Resource.Success -> {
                                // Success only sets the flag. Navigation waits until a later
                                // Dismiss event sees it.
                                uiState.value = uiState.value.copy(isSuccess = true)
                            }

                            is Resource.Failed -> {
                                // A plain failure only copies the progress bar state, and no
                                // message is shown from this branch.
                                uiState.value = uiState.value.copy(progressBarState = result.progressBarState)
                            }

                            is Resource.DialogFailure -> {
                                // Dialog failures come back through onTriggerEvent as OnTriggerEvent,
                                // which queues or logs them.
                                uiErrorHandler.handleResponse(
                                    result,
                                    { onTriggerEvent(CreatePasswordEvent.OnTriggerEvent(it)) }
                                )
                            }
                        }
                    }.launchIn(this)
                }
            }

            is CreatePasswordEvent.OnTriggerEvent -> {

                when (event.uiComponent) {
                    is UiComponent.ErrorMessage -> {
                        // Error messages are only logged and never reach the dialog queue.
                        Log.d("ContentValues", "onTriggerEvent: ${event.uiComponent.message}")
                    }

                    is UiComponent.QueuedDialog -> {
                        val queue = uiState.value.dialogQueue
                        // The queue object is changed in place, so the state copies below still
                        // share the same instance.
                        queue.queue.add(event.uiComponent)
                        // Setting an empty queue first makes the state change observable.
                        uiState.value = uiState.value.copy(dialogQueue = DialogQueue(ArrayList()))
                        uiState.value = uiState.value.copy(dialogQueue = queue)
                    }
                }
            }

            is CreatePasswordEvent.Dismiss -> {
                try {
                    // The same empty-then-original reassignment as in the queued-dialog branch
                    // follows the removal.
                    val queue = uiState.value.dialogQueue
                    // If remove throws, the catch below only logs it, and the success
                    // navigation is skipped.
                    queue.remove()
                    uiState.value = uiState.value.copy(dialogQueue = DialogQueue(ArrayList()))
                    uiState.value = uiState.value.copy(dialogQueue = queue)

                    // Any dismissal after success takes this path, even when the dismissed dialog
                    // is unrelated to the password request.
                    if (uiState.value.isSuccess) {
                        userCredentialsManager.navigator.showDialog(
                            NavigationRequest(Screen.PreLogin.Login.route, "pre_login", true)
                        )
                        // The session is stored with isLoggedIn set to false after the login
                        // request is shown, and every other session field is kept.
                        userCredentialsManager.updateUserSession(
                            userCredentialsManager.userSession.copy(isLoggedIn = false)
                        )
                    }
                } catch (e: Exception) {
                    Log.d("ContentValues", "Nothing to remove from DialogQueue")
                }
            }
        }
    }
}
