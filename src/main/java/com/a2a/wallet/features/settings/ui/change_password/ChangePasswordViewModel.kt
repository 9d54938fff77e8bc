/*
 * Runs the change-password screen. Text events update three password fields held in one Compose
 * state object. Submit checks them locally and only then collects the use case's result flow,
 * whose outcome becomes dialogs appended to a queue in the same state. Dismissing a dialog pops
 * that queue. Once a change has succeeded, a dismiss either calls navigator.showDialog(null) or
 * clears the stored credentials and marks the user logged out, depending on the entrance flag read
 * at creation.
 */
package com.a2a.wallet.features.settings.ui.change_password

import android.content.ContentValues.TAG
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import changepassword.ChangePasswordEvent
import changepassword.ChangePasswordState
import com.a2a.bea_wallet.R
import com.a2a.wallet.features.settings.ui.successDialog
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.interactors.use_case.settings.use_case.ChangePasswordUseCase
import core.DialogQueue
import core.Resource
import core.UiComponent
import credentials.UserCredentialsManager
import dagger.hilt.android.lifecycle.HiltViewModel
import ui.navigation.NavigationViewModel as UIErrorHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.ArrayList
import validation.isValidPassword

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val navigator: Navigator,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val uiErrorHandler: UIErrorHandler,
    private val userCredentialsManager: UserCredentialsManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Each handler below reads state.value and writes back a copy rather than mutating it, so
     * every update is a new value for Compose to observe.
     */
    val state = mutableStateOf( ChangePasswordState())

    init {
        // Only the exact string "true" sets the flag, so "TRUE" or "false" clears it, while a
        // missing key keeps the state's default.
        savedStateHandle.get<String?>("normalEntrance")?.let { normalEntrance ->
            state.value = state.value.copy(normalEntrance = normalEntrance == "true")
        }


    }
    fun onEvent(event: ChangePasswordEvent) {
        when(event) {
            is ChangePasswordEvent.OldPasswordChanged -> {
                // Typing clears the error on this field only, so errors left by the last Submit
                // stay on the other fields until they are edited.
                state.value = state.value.copy(
                    oldPassword = state.value.oldPassword.copy(
                        text = event.value,
                        isError = false
                    )
                )
            }

            is ChangePasswordEvent.NewPasswordChanged -> {
                state.value = state.value.copy(
                    newPassword = state.value.newPassword.copy(
                        text = event.value,
                        isError = false
                    )
                )
            }

            is ChangePasswordEvent.ConfirmPasswordChanged -> {
                state.value = state.value.copy(
                    confirmPassword = state.value.confirmPassword.copy(
                        text = event.value,
                        isError = false
                    )
                )
            }

            is ChangePasswordEvent.Submit -> {
                viewModelScope.launch {
                    // An empty old password, a weak new one or a confirmation that differs
                    // marks its field as an error.
                    state.value = state.value.copy(
                        oldPassword = state.value.oldPassword.copy(
                            isError = state.value.oldPassword.text.isEmpty()
                        ),
                        newPassword = state.value.newPassword.copy(
                            isError = !state.value.newPassword.text.isValidPassword()
                        ),
                        confirmPassword = state.value.confirmPassword.copy(
                            isError = state.value.confirmPassword.text != state.value.newPassword.text
                        )
                    )
                    // Any flagged field stops the submit before any request.
                    if (
                        state.value.oldPassword.isError ||
                        state.value.newPassword.isError ||
                        state.value.confirmPassword.isError
                    ) {
                        return@launch
                    }
                    // Reached only when all checks pass. For example, a valid new password with a
                    // confirmation differing by one trailing space flags only confirmPassword and
                    // returns before this call. The flow is collected in this launched coroutine's
                    // scope, a child of viewModelScope.
                    changePasswordUseCase.execute(
                        state.value.oldPassword.text,
                        state.value.newPassword.text,
                        state.value.confirmPassword.text
                    ).onEach { resource ->
                        when (resource) {

                            is Resource.Failed -> {
                                // A plain failure only updates the progress bar state and raises
                                // no dialog or field error here.
                                state.value = state.value.copy(
                                    progressBarState = resource.progressBarState
                                )
                            }

                            is Resource.DialogFailure -> {
                                // The handler hands back a UiComponent, which re-enters onEvent so
                                // it is logged or queued like any other component.
                                uiErrorHandler.handleResponse(resource) { uiComponent ->
                                    onEvent(ChangePasswordEvent.UiComponentReceived(uiComponent))
                                }
                            }

                            is Resource.Success<*> -> {
                                // isSuccess is set before the success dialog is queued, so the
                                // dismiss handler already sees it when that dialog is closed.
                                state.value = state.value.copy(isSuccess = true)
                                onEvent(ChangePasswordEvent.UiComponentReceived(successDialog(R.string.settings_password_changed)))
                            }
                        }
                    }.launchIn(this)
                }

            }

            is ChangePasswordEvent.DismissDialog -> {
                try {
                    val queue = DialogQueue(state.value.dialogQueue.queue.toMutableList())
                    queue.remove()
                    // The head leaves a copy of the queue, so the state shown still holds it and
                    // Compose's default equality check sees the change. Switching to an empty
                    // queue first and then back forces observers to see it in any case.
                    state.value = state.value.copy(dialogQueue = DialogQueue(ArrayList()))
                    state.value = state.value.copy(dialogQueue = queue)

                    // Once isSuccess is true, every later dismiss takes this branch. The normal
                    // entrance passes null to the navigator, while the other path saves null
                    // credentials and copies loginStatus with isLoggedIn set to false.
                    if (state.value.isSuccess){
                        if(state.value.normalEntrance) navigator.showDialog(null) else {
                            userCredentialsManager.credentialsStore.save(null)
                            userCredentialsManager.loginStatus =
                                userCredentialsManager.loginStatus.copy(isLoggedIn = false)
                        }
                    }
                } catch (e: Exception){
                    // Any exception from the try block, whether from the queue removal or from the
                    // success branch, ends up only in this debug log.
                    Log.d(TAG, "Nothing to remove from DialogQueue")
                }


            }

            is ChangePasswordEvent.UiComponentReceived -> {
                val uiComponent = event.value
                when(uiComponent){
                    is UiComponent.ErrorMessage -> {
                        // Error messages are logged and not queued, so they produce no dialog on
                        // this screen.
                        Log.d(TAG, "changePasswordError: ${uiComponent.message}")
                    }

                    else -> {
                        val queue = DialogQueue(state.value.dialogQueue.queue.toMutableList())
                        // The new component is appended after any components already queued.
                        queue.queue.add(uiComponent)
                        // Same as on dismiss: the item joins a copy of the queue, so observers
                        // see it.
                        state.value = state.value.copy(dialogQueue =  DialogQueue(ArrayList()))
                        state.value = state.value.copy(dialogQueue = queue)
                    }
                }
            }
        }
    }

}
