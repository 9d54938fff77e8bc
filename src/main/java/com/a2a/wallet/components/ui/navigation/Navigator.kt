/*
 * Holds the app bar state and turns navigation calls into one-shot events that the UI collects:
 * routes go to routeEvents, dialog requests to dialogEvents, and logouts to logouts. Any call
 * given a null target emits on fallbackEvents instead. updateForRoute must be called with each new
 * route to keep showBackButton, titleRes, tailIconRes and tailIconAction in step with the visible
 * screen.
 */
package com.a2a.wallet.components.ui.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.service.LocalWorkManager
import core.AuthCredentials
import core.NavigationRequest
import core.Resource
import workstate.WorkServiceState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class Navigator(private val workManager: LocalWorkManager): ViewModel() {
    /**
     * Both lateinit callbacks must be assigned before they are read, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onConfirm: (credentials: AuthCredentials, confirm: String) -> Unit
    lateinit var onConfirmComplete: (resource: Resource<Unit?>, request: NavigationRequest) -> Unit

    val showBackButton = mutableStateOf(false)
    val titleRes:MutableState<Int?> = mutableStateOf(null)
    val tailIconRes: MutableState<Int> = mutableStateOf(0)
    var tailIconAction: () -> Unit = {}

    /**
     * With one slot of extra buffer, tryEmit succeeds without suspending while a collector is
     * busy, but a second pending event is dropped. With no collector at all, the event is lost,
     * since there is no replay.
     */
    private val _routeEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val routeEvents: SharedFlow<String> = _routeEvents.asSharedFlow()

    private val _dialogEvents = MutableSharedFlow<NavigationRequest>(extraBufferCapacity = 1)
    val dialogEvents: SharedFlow<NavigationRequest> = _dialogEvents.asSharedFlow()

    private val _fallbackEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val fallbackEvents: SharedFlow<Unit> = _fallbackEvents.asSharedFlow()

    private val _refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Shared from MainScope with no replay, so the upstream is collected only while someone
     * subscribes, and events emitted before that are not delivered.
     */
    val refreshes = _refreshEvents
        .asSharedFlow()
        .shareIn(
            scope = MainScope(),
            started = SharingStarted.WhileSubscribed(),
            replay = 0
        )

    private val _logoutEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val logouts = _logoutEvents
        .asSharedFlow()
        .shareIn(
            scope = MainScope(),
            started = SharingStarted.WhileSubscribed(),
            replay = 0
        )

    /**
     * Each argument is appended as its own path segment, so a route "r" with arguments ["5", "x"]
     * becomes "r/5/x". A null screen triggers the fallback.
     */
    fun navigate(screen: Screen? = null, arguments: List<String> = emptyList()) {
        screen?.run {
            var suffix = ""
            if (arguments.isNotEmpty())
                arguments.forEach { suffix += ("/" + it) }
            _routeEvents.tryEmit(route + suffix)
        } ?: emitFallback()
    }

    // Matches the screen by the last segment of the route and updates the top bar state
    fun updateForRoute(route: String) {
        // Query text and leading segments are ignored, so "a/b?x=1" matches the screen whose route
        // is "b". If no screen matches, first throws NoSuchElementException.
        val screen = Screen.screens.first { route.substringBefore("?").split("/").last() == it.route }
        // On root screens the back button is hidden, and the title and tail icon keep their
        // previous values.
        showBackButton.value = !Screen.rootScreens.contains(screen)
        if (showBackButton.value) {
            titleRes.value = screen.title
            when (screen) {
                Screen.Home.Transactions -> {
                    tailIconRes.value = R.drawable.ic_filter
                    tailIconAction = { navigate(Screen.Home.Filter) }
                }
                Screen.Home.TransactionsDetails -> {
                    tailIconRes.value = R.drawable.ic_share
                }
                Screen.Home.History -> {
                    tailIconRes.value = R.drawable.ic_filter
                    tailIconAction = { navigate(Screen.Home.Filter) }
                }
                Screen.Settings.Locations -> {
                    tailIconRes.value = R.drawable.ic_map
                    tailIconAction = { navigate(Screen.Settings.Map) }
                }
                Screen.Settings.Map -> {
                    tailIconRes.value = R.drawable.ic_x
                    tailIconAction = { showDialog() }
                }
                Screen.Beneficiary.Overview -> {
                    tailIconRes.value = R.drawable.ic_add_beneficiary
                    tailIconAction = { navigateToRoute(Screen.Beneficiary.AddUpdate.createRoute("null")) }
                }
                else -> { tailIconRes.value = 0; tailIconAction = {} }
            }
        }
    }

    fun showDialog(request: NavigationRequest? = null) {
        // A null request goes to the fallback rather than to dialogEvents.
        request?.run { _dialogEvents.tryEmit(this) } ?: emitFallback()
    }

    /** Home, with everything above it gone: where a finished operation returns to. */
    val home = NavigationRequest(Screen.Common.Home.route, "home", true)

    fun navigateHome() {
        // Home is sent as a dialog request, so it reaches the dialogEvents collector rather than
        // routeEvents.
        showDialog(home)
    }

    fun logout() {
        // The logout work is started before the logout event is emitted.
        workManager.start(WorkServiceState.Logout())
        viewModelScope.launch { _logoutEvents.tryEmit(Unit) }
    }

    fun navigateToRoute(route: String?) {
        route?.let { _routeEvents.tryEmit(it) } ?: emitFallback()
    }

    // Emitted when there is nothing to navigate to or to show
    fun emitFallback() {
        _fallbackEvents.tryEmit(Unit)
    }
}
