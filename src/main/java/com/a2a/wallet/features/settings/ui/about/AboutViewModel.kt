/*
 * Loads the About text once at creation and keeps it in one observable state, along with the
 * dialog queue and progress state, for the screen. init starts getAbout, which collects the use
 * case's flow in viewModelScope and maps each Resource either into state or into a ShowError
 * event. The screen sends DismissDialog back through onEvent to drop the head dialog.
 */
package com.a2a.wallet.features.settings.ui.about

import about.AboutEvent
import about.AboutState
import android.content.ContentValues
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.interactors.use_case.settings.use_case.GetAboutUsUseCase
import core.DialogQueue
import core.Resource
import core.UiComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AboutViewModel(
    navigator: Navigator,
    private val aboutUseCase: GetAboutUsUseCase
) : ViewModel() {

    val state: MutableState<AboutState> = mutableStateOf(AboutState())

    init {
        viewModelScope.launch {
            getAbout()
        }
    }

    /**
     * Returns as soon as collection has started, because launchIn runs the flow in its own
     * coroutine, so the outer launch in init ends at once.
     */
    private suspend fun getAbout() {
        aboutUseCase.execute().onEach {
            when (it) {
                is Resource.Success -> {
                    val about = it.data
                    // Null data becomes an empty string, so the screen always gets text.
                    state.value = state.value.copy(about = about ?: "")
                }
                is Resource.Failed -> {
                    // Failed only updates the progress state, and no message is queued.
                    state.value = state.value.copy(progressBarState = it.progressBarState)
                }
                is Resource.DialogFailure -> onEvent(AboutEvent.ShowError(it.uiComponent))
            }
        }.launchIn(viewModelScope)
    }

    fun onEvent(event: AboutEvent) {
        when (event) {
            is AboutEvent.ShowError -> {
                when (event.error) {
                    is UiComponent.ErrorMessage -> {
                        // ErrorMessage components are only logged, and every other kind goes into
                        // the dialog queue.
                        Log.d(ContentValues.TAG, "aboutError: ${event.error.message}")
                    }
                    else -> {
                        val dialogQueue = DialogQueue(state.value.dialogs.queue.toMutableList())
                        // The error joins a copy of the queue, so the state shown keeps the old
                        // one and observers see the change.
                        dialogQueue.queue.add(event.error)
                        state.value = state.value.copy(dialogs = DialogQueue(ArrayList()))
                        state.value = state.value.copy(dialogs = dialogQueue)
                    }
                }
            }
            is AboutEvent.DismissDialog -> {
                try {
                    // Removal acts on a copy, so when remove throws, as on an empty queue, state
                    // is left as it was.
                    val queue = DialogQueue(state.value.dialogs.queue.toMutableList())
                    queue.remove()
                    state.value = state.value.copy(dialogs = DialogQueue(ArrayList()))
                    state.value = state.value.copy(dialogs = queue)
                } catch (e: Exception) {
                    Log.d(
                        ContentValues.TAG,
                        "Nothing to remove from DialogQueue"
                    )
                }
            }
        }
    }
}
