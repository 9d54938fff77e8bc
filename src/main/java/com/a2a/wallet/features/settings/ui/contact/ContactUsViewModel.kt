/*
 * Collects the GetContactUs flow from construction on, folding each emitted value into one
 * AboutState held as Compose state; screen events fold into the same state, so both paths replace
 * the whole value.
 */
package com.a2a.wallet.features.settings.ui.contact

import about.AboutEvent
import about.AboutState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.features.settings.ui.privacy.handled
import com.a2a.wallet.features.settings.ui.privacy.shown
import com.a2a.wallet.interactors.use_case.settings.use_case.GetContactUs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** How to reach the bank, shown as the about screen shows its text. */
class ContactUsViewModel(
    navigator: Navigator,
    getContactUs: GetContactUs,
) : ViewModel() {

    val state = mutableStateOf(AboutState())

    init {
        // Collected in viewModelScope, so the collection ends when the view model is cleared.
        getContactUs.execute().onEach { state.value = state.value.shown(it) }.launchIn(viewModelScope)
    }

    fun onEvent(event: AboutEvent) {
        state.value = state.value.handled(event)
    }
}
