/*
 * Holds the dialogs and progress that every screen's view model shares, and turns each use-case
 * Resource into a success callback, a progress change, a queued dialog or a trip home. Subclasses
 * route results through handleResource or the handle extension. Dialogs are added at the tail and
 * onDialogDismissed removes the head, so they show first in, first out. Every change writes a
 * fresh copy of BaseState, so Compose observers of the state recompose.
 */
package com.a2a.wallet.components.utils.base

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.a2a.wallet.components.ui.navigation.Navigator
import core.DialogQueue
import core.ProgressBarState
import core.Resource
import core.UiComponent

/** What every screen of a [BaseViewModel] shows besides its own state: its dialogs and its progress. */
data class BaseState(
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
)

/** Base of the view models that show a use case's progress and failures the same way. */
open class BaseViewModel(private val navigator: Navigator) : ViewModel() {
    val baseState: MutableState<BaseState> = mutableStateOf(BaseState())
    /**
     * This is the same MutableState object as baseState, not a copy, so a write through either one
     * is seen through both.
     */
    val uiState: MutableState<BaseState> get() = baseState

    /**
     * Hands a success to [onSuccess]; shows a progress change, or a failure's dialog, or goes home
     * when the failure says so.
     */
    fun <T> handleResource(result: Resource<T>, onSuccess: (Resource.Success<T>) -> Unit) {
        // A Failed result only changes the progress bar and shows no dialog; only a DialogFailure
        // reaches the user as a message or as navigation.
        when (result) {
            is Resource.Success -> onSuccess(result)
            is Resource.Failed -> baseState.value = baseState.value.copy(progressBarState = result.progressBarState)
            is Resource.DialogFailure ->
                if (result.navigateHome) navigator.navigateHome() else show(result.uiComponent)
        }
    }

    /**
     * The extension form lets subclasses write resource.handle { ... } inside the view model.
     */
    fun <T> Resource<T>.handle(onSuccess: (Resource.Success<T>) -> Unit) = handleResource(this, onSuccess)

    /** Closes the dialog on screen, showing the next one. */
    fun onDialogDismissed() {
        val dialogs = baseState.value.dialogQueue.queue.toMutableList()
        // On an empty queue nothing is removed, but a new state is still written.
        if (dialogs.isNotEmpty()) dialogs.removeAt(0)
        baseState.value = baseState.value.copy(dialogQueue = DialogQueue(dialogs))
    }

    /**
     * An ErrorMessage is only logged under the tag BaseViewModel and never reaches the screen; a
     * QueuedDialog goes to the tail, behind any dialog already showing.
     */
    private fun show(component: UiComponent) {
        when (component) {
            is UiComponent.ErrorMessage -> Log.d("BaseViewModel", component.message)
            is UiComponent.QueuedDialog ->
                baseState.value = baseState.value.copy(dialogQueue = DialogQueue((baseState.value.dialogQueue.queue + component).toMutableList()))
        }
    }
}
