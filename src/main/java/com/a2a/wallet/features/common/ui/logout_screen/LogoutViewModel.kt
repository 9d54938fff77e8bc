/*
 * Turns the logout screen's two choices into navigator calls.
 */
package com.a2a.wallet.features.common.ui.logout_screen

import androidx.lifecycle.ViewModel
import com.a2a.wallet.components.ui.navigation.Navigator

class LogoutViewModel(private val navigator: Navigator) : ViewModel() {
    /** Back to the login screen; the session ends on the server as the navigator schedules it. */
    fun logout() = navigator.logout()

    /**
     * Cancel leaves through the navigator's fallback, with no logout.
     */
    fun cancel() = navigator.emitFallback()
}
