/*
 * Runs a PIN-change screen whose whole state is one Compose state object that the UI reads and
 * feeds through onEvent. The init block reads the "normalEntrance" navigation argument, which
 * decides whether the old PIN counts. Typing events store text, and Submit checks the fields, then
 * collects the use case's flow inside the view model scope. Results become state changes or queued
 * dialogs. ErrorReceived appends to the dialog queue in state and DismissDialog removes its head,
 * and after a completed change that dismissal either calls navigator.showDialog(null) or clears
 * stored credentials, depending on the entrance.
 */
package com.a2a.wallet.features.settings.ui.change_pin

import android.content.ContentValues.TAG
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import validation.isValidPin
import c3.ChangePinEvent
import c3.ChangePinUiState
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.features.settings.ui.successDialog
import com.a2a.wallet.interactors.use_case.settings.use_case.ChangePinCodeUseCase
import core.DialogQueue
import core.Resource
import core.UiComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import credentials.UserCredentialsManager
import ui.navigation.NavigationViewModel

/**
 * savedStateHandle is a plain parameter, read once in init and not kept as a property.
 */
class ChangePINViewModel(
    private val navigator: Navigator,
    private val changePinUseCase: ChangePinCodeUseCase,
    private val uiErrorHandler: NavigationViewModel,
    private val userCredentialsManager: UserCredentialsManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Updates replace the whole ChangePinUiState through copy instead of editing its fields, so
     * each assignment to value is a change the UI can observe.
     */
    val state: MutableState<ChangePinUiState> = mutableStateOf(ChangePinUiState())

    init {
        // Only the exact string "true" marks a normal entrance; a missing argument keeps the
        // default from ChangePinUiState. "forgot" comes after a one-time password, with no old PIN.
        savedStateHandle.get<String>("normalEntrance")?.let { normalEntrance ->
            state.value = state.value.copy(isNormalEntrance = normalEntrance == "true")
            // Worked case: "forgot" first sets isNormalEntrance to false because it is not "true",
            // then this line overrides it to true and sets isForgotPin. Any other value gives
            // false and leaves isForgotPin at its default.
            if (normalEntrance == FORGOT_PIN) state.value = state.value.copy(isNormalEntrance = true, isForgotPin = true)
        }
    }

    fun onEvent(event: ChangePinEvent) {
        when (event) {
            is ChangePinEvent.OldPinChanged -> {
                // Editing a field clears only its isError flag, so a stale error disappears as
                // soon as the user types; errorRes is left as it was.
                state.value = state.value.copy(
                    oldPin = state.value.oldPin.copy(
                        text = event.text,
                        isError = false
                    )
                )
            }

            is ChangePinEvent.NewPinChanged -> {
                state.value = state.value.copy(
                    newPin = state.value.newPin.copy(
                        text = event.text,
                        isError = false
                    )
                )
            }

            is ChangePinEvent.ConfirmPinChanged -> {
                state.value = state.value.copy(
                    confirmPin = state.value.confirmPin.copy(
                        text = event.text,
                        isError = false
                    )
                )
            }

            is ChangePinEvent.Submit -> {
                // Checking the fields needs no suspension, but the use case flow is collected with
                // launchIn(this), which makes it a child of this coroutine in viewModelScope.
                viewModelScope.launch {
                    // Each error message follows its own field's length: under 4 characters shows
                    // accept_4_digits, otherwise cannot_be_in_sequence. isError alone decides
                    // whether a field fails.
                    state.value = state.value.copy(
                        oldPin = state.value.oldPin.copy(isError = !isValidPin(state.value.oldPin.text)),
                        newPin = state.value.newPin.copy(
                            isError = !isValidPin(state.value.newPin.text),
                            errorRes = if (state.value.newPin.text.length < 4) R.string.accept_4_digits else R.string.cannot_be_in_sequence
                        ),
                        confirmPin = state.value.confirmPin.copy(
                            isError = !isValidPin(state.value.confirmPin.text),
                            errorRes = if (state.value.confirmPin.text.length < 4) R.string.accept_4_digits else R.string.cannot_be_in_sequence
                        )
                    )
                    // In forgot mode the old PIN is still checked above and may be flagged, but it
                    // is ignored here. For example, an empty old PIN with valid new and confirm
                    // PINs still passes.
                    val isValid = when (state.value.isForgotPin) {
                        true -> !state.value.newPin.isError && !state.value.confirmPin.isError
                        false -> !state.value.oldPin.isError && !state.value.newPin.isError && !state.value.confirmPin.isError
                    }
                    // On failure the error flags set above are the only outcome; the use case is
                    // not called.
                    if (!isValid) return@launch

                    // A null old PIN tells the use case that this change follows the forgot flow.
                    val oldPin = if (state.value.isForgotPin) null else state.value.oldPin.text
                    changePinUseCase.execute(
                        oldPin,
                        state.value.newPin.text,
                        state.value.confirmPin.text,
                    ).onEach { response ->
                        when (response) {
                            is Resource.Success -> {
                                // isCompleted is set before the success dialog is queued, so the
                                // DismissDialog that closes that dialog already sees the change as
                                // complete.
                                userCredentialsManager.clearCredentials()
                                state.value = state.value.copy(isCompleted = true)
                                onEvent(ChangePinEvent.ErrorReceived(successDialog(R.string.pin_changed)))
                            }

                            is Resource.DialogFailure -> {
                                // Errors handed back by handleResponse are routed through
                                // ErrorReceived, so they are queued or logged under the same rules
                                // as the other events.
                                uiErrorHandler.handleResponse(
                                    response,
                                    { error ->
                                        onEvent(ChangePinEvent.ErrorReceived(error))
                                    }
                                )
                            }

                            is Resource.Failed -> {
                                // A Failed result only copies its progress bar state; nothing is
                                // queued.
                                state.value = state.value.copy(progressBarState = response.progressBarState)
                            }
                        }
                    }.launchIn(this)
                }
            }

            is ChangePinEvent.DismissDialog -> {
                try {
                    // The removal works on a copied list, so the queue held in state is untouched
                    // until the reassignment below.
                    val dialogQueue = DialogQueue(state.value.dialogQueue.queue.toMutableList())
                    dialogQueue.remove()
                    // Reassigning the queue forces a state update
                    state.value = state.value.copy(dialogQueue = DialogQueue(ArrayList()))
                    state.value = state.value.copy(dialogQueue = dialogQueue)
                    // A second clearCredentials call happens here when the entrance was not
                    // normal, even though success already cleared them once.
                    if (state.value.isCompleted) {
                        if (state.value.isNormalEntrance) {
                            navigator.showDialog(null)
                        } else {
                            userCredentialsManager.clearCredentials()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the removal or the steps after it ends here and is only
                    // logged.
                    Log.d(TAG, "Nothing to remove from DialogQueue")
                }
            }

            is ChangePinEvent.ErrorReceived -> {
                // A plain ErrorMessage is only logged and never shown. Every other component,
                // including the success dialog, joins the queue.
                when (val error = event.error) {
                    is UiComponent.ErrorMessage -> {
                        Log.d(TAG, "changePINError: ${error.message}")
                    }

                    else -> {
                        // The new dialog is appended at the tail, behind any dialogs already
                        // waiting.
                        val dialogQueue = DialogQueue(state.value.dialogQueue.queue.toMutableList())
                        dialogQueue.queue.add(error)
                        // Reassigning the queue forces a state update
                        state.value = state.value.copy(dialogQueue = DialogQueue(ArrayList()))
                        state.value = state.value.copy(dialogQueue = dialogQueue)
                    }
                }
            }
        }
    }
}

/** The normalEntrance value of a PIN change that follows a one-time password. */
const val FORGOT_PIN = "forgot"
