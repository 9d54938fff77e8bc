/*
 * Gives the final registration screen a fixed message and maps its back event to the navigator's
 * fallback.
 */
package com.a2a.wallet.features.register.ui.congratulations

import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.ui.navigation.NavigationEvent
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.Navigator

/** What the last registration screen says. */
data class CongratulationsState(@StringRes val message: Int = R.string.registration_done)

class CongratulationsViewModel(private val navigator: Navigator) : ViewModel() {
    /**
     * Nothing in this class changes it, so the screen shows the default message.
     */
    val state = mutableStateOf(CongratulationsState())

    /** Registration left its own screens behind, so going back leads to the login screen. */
    fun onTriggerEvent(event: NavigationEvent) {
        // Every other NavigationEvent is ignored.
        if (event is NavigationEvent.NavigateBack) navigator.emitFallback()
    }
}
