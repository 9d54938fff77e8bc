/*
 * Keeps the nickname screen's state and handles its events. OnInitialize fills the field from the
 * cached user. A save sends the cached details with the new nickname through UpdateUserProfile.
 * Dialogs move through a first-in, first-out queue, and a successful save sets nicknameChanged,
 * after which dismissing a dialog also navigates away.
 */
package com.a2a.wallet.features.profile.ui.nickname

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.features.settings.ui.successDialog
import com.a2a.wallet.interactors.use_case.profile.use_case.UpdateUserProfile
import core.DialogContent
import core.DialogQueue
import core.Resource
import core.UiComponent
import core.UiText
import kotlinx.coroutines.launch
import nickname.ui.NicknameEvent
import nickname.ui.NicknameState
import nickname.ui.copy
import ui.navigation.NavigationViewModel

/** The name the customer goes by in the app, kept with the bank. */
class NicknameViewModel(
    private val userCache: UserCache,
    private val updateUserProfile: UpdateUserProfile,
    private val navigator: Navigator,
    private val uiErrorHandler: NavigationViewModel,
) : ViewModel() {

    val uiState = mutableStateOf(NicknameState())

    fun onTriggerEvent(event: NicknameEvent) {
        when (event) {
            is NicknameEvent.OnInitialize -> viewModelScope.launch {
                uiState.value = uiState.value.copy(nickname = userCache.getCurrentUser().details.nickname)
            }

            // The nickname given is sent to the bank; a blank one is refused here.
            is NicknameEvent.OnNicknameValueChange -> {
                // Trimmed first, so "  abc  " is sent as "abc" and text of only spaces counts as
                // blank.
                val nickname = event.value.trim()
                if (nickname.isBlank()) {
                    // The refusal is queued like any error, under the nickname caption, and no
                    // request is made.
                    onTriggerEvent(NicknameEvent.OnError(UiComponent.QueuedDialog(UiText(resId = R.string.nickname), DialogContent(UiText(resId = R.string.nickname_empty)))))
                    return
                }
                viewModelScope.launch {
                    // Only the nickname is replaced in a copy of the cached details, so every
                    // other profile value sent is the cached one.
                    updateUserProfile.execute(userCache.getCurrentUser().details.copy(nickname = nickname)).collect { result ->
                        when (result) {
                            is Resource.Success -> {
                                // nicknameChanged is set before the success dialog is queued, so
                                // dismissing that dialog finds the flag set.
                                uiState.value = uiState.value.copy(nickname = nickname, nicknameChanged = true)
                                onTriggerEvent(NicknameEvent.OnError(successDialog(R.string.nickname_saved)))
                            }
                            is Resource.Failed -> uiState.value = uiState.value.copy(progressBarState = result.progressBarState)
                            is Resource.DialogFailure -> uiErrorHandler.handleResponse(result) { onTriggerEvent(NicknameEvent.OnError(it)) }
                        }
                    }
                }
            }

            is NicknameEvent.OnError -> uiState.value = uiState.value.copy(
                errorQueue = DialogQueue((uiState.value.errorQueue.queue + event.uiComponent).toMutableList())
            )

            // Once the nickname is saved, closing its dialog closes the screen too.
            is NicknameEvent.OnRemoveHeadFromQueue -> {
                // The head is dropped before navigating; once nicknameChanged is true, every later
                // dismissal navigates too.
                uiState.value = uiState.value.copy(errorQueue = DialogQueue(uiState.value.errorQueue.queue.drop(1).toMutableList()))
                if (uiState.value.nicknameChanged) navigator.navigate()
            }
        }
    }
}
