/*
 * Holds the registration terms as plain text and turns screen events into navigation or
 * error-queue changes. The text is read once at creation into one observable state. onEvent is the
 * single entry point: back goes to the next registration step after a suspending read, home and
 * direct requests go to the navigator, and dismiss goes to the error queue.
 */
package com.a2a.wallet.features.register.ui.terms

import android.content.ContentValues
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.settings.LookupCache
import core.DialogQueue
import kotlinx.coroutines.launch
import app.ui.navigation.NavigationEvent
import app.ui.navigation.TermsState
import app.ui.navigation.copy

class TermsViewModel(val navigator: Navigator, val userPersist: UserPersist) : ViewModel() {

    val state: MutableState<TermsState> = mutableStateOf(TermsState())

    init {
        // Only the first terms entry is used, and any others in the lookup are ignored.
        val termsLookup = LookupCache.terms.first()
        // The entry's string form is parsed as HTML and turned back into a string, so markup tags
        // are dropped and only the text reaches the screen.
        val terms = HtmlCompat.fromHtml(termsLookup.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        state.value = state.value.copy(terms = terms)
    }

    /**
     * Handles an event from the terms screen.
     */
    fun onEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.NavigateBack -> {
                // Navigation waits for the suspending read to finish and does not happen if the
                // view model is cleared first.
                viewModelScope.launch {
                    // The merchant flag is read but its value is not used.
                    userPersist.getIsMerchant()
                    onEvent(NavigationEvent.NavigateTo(Screen.Register.NextStep))
                }
            }
            is NavigationEvent.NavigateHome -> onEvent(NavigationEvent.NavigateTo())
            is NavigationEvent.NavigateTo -> navigator.navigate(event.screen)
            is NavigationEvent.NavigationError -> {
                // Errors are ignored on this screen.
            }
            is NavigationEvent.Dismiss -> {
                // When remove throws, as on an empty queue, the state is left unchanged and only
                // a log line is written.
                try {
                    // This is the queue object held in state, not a copy, so remove changes it in
                    // place.
                    val queue = state.value.errorQueue
                    queue.remove()
                    state.value = state.value.copy(errorQueue = DialogQueue(ArrayList()))
                    // The same queue object is written back right after an empty one, so this
                    // write still differs from the value just before it.
                    state.value = state.value.copy(errorQueue = queue)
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
