/*
 * Holds tutorial state as Compose state, starting from a default TutorialState, and keeps the
 * navigator.
 */
package com.a2a.wallet.features.settings.ui.tutorial

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.a2a.wallet.components.ui.navigation.Navigator
import tutorial.TutorialState

class TutorialViewModel(val navigator: Navigator) : ViewModel() {

    val uiState = mutableStateOf(TutorialState())
}
