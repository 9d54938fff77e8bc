/*
 * Backs the navigation menu screen. On creation it reads the merchant flag and the guest-mode flag
 * once, then keeps the user's name and profile bitmap in uiState in step with the cached logged-in
 * user flow. UI events enter through onEvent, which queues or dismisses dialogs, runs logout and
 * sends navigation to the Navigator. Dialogs live in a DialogQueue inside UiState; the handlers
 * change that queue in place and then publish it again. A logout request does not log out
 * directly: it queues a confirm dialog whose callback re-enters onEvent with LogoutClicked.
 */
package com.a2a.wallet.features.home.ui.nav_menu

import android.content.ContentValues.TAG
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import image.ImageDecoder
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.interactors.use_case.cache.profile.GetLoggedInUser
import com.a2a.wallet.interactors.use_case.cache.profile.Logout
import menu.MenuEvent
import menu.UiState
import core.DialogAction
import core.DialogContent
import core.DialogQueue
import core.UiText as TranslatedText
import core.UiComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MenuViewModel(
    private val navigator: Navigator,
    getLoggedInUser: GetLoggedInUser,
    private val userPersist: UserPersist,
    savedStateHandle: SavedStateHandle,
    private val logout: Logout
) : ViewModel() {

    val uiState = mutableStateOf(UiState())
    /**
     * Read by the Navigate handler to limit which screens a guest may open.
     */
    private var isGuestMode = false


    init {
        viewModelScope.launch {
            uiState.value = uiState.value.copy(isMerchant = userPersist.getIsMerchant())
            // Only the exact string "true" turns guest mode on; a missing key or any other value
            // leaves it false.
            savedStateHandle.get<String>("isGuestMode")?.let { isGuestModeString ->
                isGuestMode = isGuestModeString == "true"
            }

            // Each emission reads the stored profile image again and decodes it again, so a
            // changed image appears on the next user update; a blank image string sets the bitmap
            // to null.
            getLoggedInUser.invoke().onEach {
                // The state is read before the profile image is loaded
                val state = uiState.value
                val name = it.fullName
                val image = userPersist.imageProfile()
                val bitmap = if (image.isBlank()) null else ImageDecoder.decode(image)
                uiState.value = state.copy(bitmap = bitmap, fullName = name)

            }.launchIn(viewModelScope)
        }
    }

    fun onEvent(event: MenuEvent) {
        when (event) {
            is MenuEvent.Show -> {
                when (event.component) {
                    is UiComponent.ErrorMessage -> {

                    }

                    is UiComponent.QueuedDialog -> {
                        val queue = uiState.value.queue
                        queue.add(event.component)
                        // The queue is changed in place, so a copy holding the same queue can
                        // equal the current value, and mutableStateOf's default equality check
                        // would then not notify observers; writing an empty queue first makes the
                        // second write a real change.
                        uiState.value = uiState.value.copy(queue = DialogQueue(ArrayList()))
                        uiState.value = uiState.value.copy(queue = queue)

                    }

                    else -> {}
                }
            }


            MenuEvent.DismissDialog -> {
                // Any exception thrown by remove is caught and only logged, and the state writes
                // after it are skipped.
                try {
                    val queue = uiState.value.queue
                    queue.remove()
                    uiState.value = uiState.value.copy(queue = DialogQueue(ArrayList()))
                    uiState.value = uiState.value.copy(queue = queue)
                } catch (e: Exception) {
                    Log.d(TAG, "Nothing to remove from DialogQueue")
                }
            }

            MenuEvent.LogoutClicked -> {
                // navigator.logout runs only after logout.invoke returns, because both run in
                // order inside one coroutine.
                viewModelScope.launch {
                    logout.invoke()
                    navigator.logout()
                }
            }

            MenuEvent.RequestLogout -> {

                // Goes back through onEvent with Show, so the confirm dialog takes the same
                // queueing path; its callback, run on confirm, sends LogoutClicked.
                onEvent(
                    MenuEvent.Show(
                        UiComponent.QueuedDialog(
                            title = TranslatedText("", ""),
                            messageResId = R.string.confirm,
                            description = DialogContent(
                                message = TranslatedText(
                                    arabic = "\u0647\u0644 \u0623\u0646\u062a \u0645\u062a\u0623\u0643\u062f \u0645\u0646 \u0623\u0646\u0643 \u062a\u0631\u064a\u062f \u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062e\u0631\u0648\u062c\u061f",
                                    english = "Are you sure you want to logout?",
                                    french = "Voulez-vous vraiment vous d\u00e9connecter?"
                                ),
                                action = DialogAction.Confirm
                            ) {
                                onEvent(MenuEvent.LogoutClicked)
                            }
                        )
                    )
                )
            }

            // The user is watched from the cache, so there is nothing to reload.
            MenuEvent.Refresh -> {}

            is MenuEvent.Navigate -> {
                // Guests may open only the four listed tabs, and they reach them by route; any
                // other screen queues a sign-in dialog whose action does nothing. The return then
                // skips the general navigate below, while a null screen skips the let block and
                // falls through to it.
                if (isGuestMode) {
                    event.screen?.let {
                        if (listOf(
                                Screen.Tabs.Home,
                                Screen.Tabs.Wallet,
                                Screen.Tabs.Transfer,
                                Screen.Tabs.Menu
                            ).contains(
                                event.screen
                            )
                        )
                            navigator.navigateToRoute(it.route)
                        else
                            onEvent(
                                MenuEvent.Show(
                                    UiComponent.QueuedDialog(
                                        title = TranslatedText("", ""),
                                        description = DialogContent(
                                            message = TranslatedText(
                                                arabic = "\u064a\u0631\u062c\u0649 \u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644",
                                                english = "Sign In Please"
                                            ),
                                            action = DialogAction.Confirm
                                        ) {

                                        }
                                    )
                                )
                            )
                        return
                    }
                }
                // Reached by every non-guest navigation and by a guest Navigate whose screen is
                // null.
                navigator.navigate(event.screen)
            }
        }
    }

}
