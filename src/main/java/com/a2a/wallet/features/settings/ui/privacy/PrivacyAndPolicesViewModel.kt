/*
 * Loads the privacy policy once on creation and keeps it in the about screen's state type. The two
 * extension functions below hold all the state changes: shown folds a request result into the
 * state, and handled applies the screen's dialog events, so both view model paths use the same
 * rules.
 */
package com.a2a.wallet.features.settings.ui.privacy

import about.AboutEvent
import about.AboutState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.interactors.use_case.settings.use_case.GetPrivacyPolicy
import core.DialogQueue
import core.Resource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The privacy policy, shown as the about screen shows its text. */
class PrivacyAndPolicesViewModel(
    navigator: Navigator,
    getPrivacyPolicy: GetPrivacyPolicy,
) : ViewModel() {

    val state = mutableStateOf(AboutState())

    init {
        // Every emission goes through shown, so a dialog failure is queued exactly as a ShowError
        // event would be.
        getPrivacyPolicy.execute().onEach { state.value = state.value.shown(it) }.launchIn(viewModelScope)
    }

    fun onEvent(event: AboutEvent) {
        state.value = state.value.handled(event)
    }
}

/** This text screen's state once [result] arrived. */
fun AboutState.shown(result: Resource<String>): AboutState = when (result) {
    is Resource.Success -> copy(about = result.data.orEmpty())
    is Resource.Failed -> copy(progressBarState = result.progressBarState)
    is Resource.DialogFailure -> handled(AboutEvent.ShowError(result.uiComponent))
}

fun AboutState.handled(event: AboutEvent): AboutState = when (event) {
    is AboutEvent.ShowError -> copy(dialogs = DialogQueue((dialogs.queue + event.error).toMutableList()))
    // Dropping the head of an empty queue leaves it empty rather than failing.
    AboutEvent.DismissDialog -> copy(dialogs = DialogQueue(dialogs.queue.drop(1).toMutableList()))
}
