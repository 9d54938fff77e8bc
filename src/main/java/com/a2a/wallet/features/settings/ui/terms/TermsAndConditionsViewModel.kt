/*
 * Holds the terms page state as Compose state, loads the terms text once at creation, and trims
 * the dialog queue on events. The load runs in viewModelScope, so it is cancelled if the ViewModel
 * is cleared before the terms arrive.
 */
package com.a2a.wallet.features.settings.ui.terms

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.data_source.settings.LookupCache
import core.DialogQueue
import kotlinx.coroutines.launch
import terms.TermsAndConditionsEvent
import terms.TermsAndConditionsState

class TermsAndConditionsViewModel(navigator: Navigator) : ViewModel() {

    val uiState = mutableStateOf(TermsAndConditionsState())

    init {
        viewModelScope.launch {
            val data = LookupCache.terms.first()
            // copy replaces only the terms and keeps the current dialog queue. The loaded value is
            // turned to text with toString.
            uiState.value = uiState.value.copy(terms = data.toString())
        }
    }

    /** The only event is a dismissed dialog, which leaves the queue. */
    fun onTriggerEvent(event: TermsAndConditionsEvent) {
        // The event is not checked, so every call drops the first queued dialog. On an empty
        // queue, drop(1) gives an empty list and the queue stays empty.
        uiState.value = uiState.value.copy(dialogQueue = DialogQueue(uiState.value.dialogQueue.queue.drop(1).toMutableList()))
    }
}
