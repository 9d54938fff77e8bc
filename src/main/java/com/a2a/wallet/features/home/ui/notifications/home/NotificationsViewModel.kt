/*
 * Holds the notifications screen's state and turns its events into use-case calls and navigation.
 * Loading the list and marking one read go through the same collector: any list a Success carries
 * replaces the shown notifications, while failures feed the progress bar or the dialog queue.
 * Opening a notification serialises it to JSON as the details screen's route argument.
 */
package com.a2a.wallet.features.home.ui.notifications.home

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.domain.Notification
import com.a2a.wallet.interactors.use_case.home.use_case.GetNotifications
import com.a2a.wallet.interactors.use_case.home.use_case.UpdateNotification
import core.DialogQueue
import core.ProgressBarState
import core.Resource
import core.UiComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ui.navigation.NavigationViewModel

data class NotificationsState(
    val notifications: List<Notification> = emptyList(),
    val dialogs: DialogQueue = DialogQueue(ArrayList()),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
)

sealed class NotificationsEvent {
    /** Opens the notification, marking it read first when it is not. */
    data class Open(val notification: Notification) : NotificationsEvent()
    object DismissDialog : NotificationsEvent()
}

/** The notifications list: loads it, and marks a notification read when it is opened. */
class NotificationsViewModel(
    private val navigator: Navigator,
    private val getNotifications: GetNotifications,
    private val updateNotification: UpdateNotification,
    private val navigationViewModel: NavigationViewModel,
) : ViewModel() {
    /**
     * Every change replaces the whole state through copy, so Compose sees a new value and
     * recomposes.
     */
    val uiState: MutableState<NotificationsState> = mutableStateOf(NotificationsState())

    init {
        // Loading starts once, when the view model is created, and nothing here loads the list
        // again.
        collect(getNotifications.execute())
    }

    fun onTriggerEvent(event: NotificationsEvent) {
        when (event) {
            is NotificationsEvent.Open -> {
                // The read update is launched, and navigation follows at once without waiting for
                // it. The update's Success replaces the whole list, just as the first load does,
                // while an already read notification skips the call.
                if (!event.notification.isRead) collect(updateNotification.execute(event.notification.id))
                // The JSON is URI-encoded so that characters such as slashes and braces survive as
                // a single route segment.
                navigator.navigate(Screen.Home.NotificationDetails, listOf(Uri.encode(Json.encodeToString(event.notification))))
            }
            // drop(1) removes the dialog just shown, and on an empty queue it leaves the queue
            // empty.
            NotificationsEvent.DismissDialog -> uiState.value =
                uiState.value.copy(dialogs = DialogQueue(uiState.value.dialogs.queue.drop(1).toMutableList()))
        }
    }

    /**
     * Each call launches a new collection in viewModelScope, and it is cancelled when the view
     * model is cleared.
     */
    private fun collect(flow: Flow<Resource<List<Notification>>>) {
        flow.onEach { resource ->
            when (resource) {
                is Resource.Success -> uiState.value = uiState.value.copy(notifications = resource.data ?: emptyList())
                is Resource.Failed -> uiState.value = uiState.value.copy(progressBarState = resource.progressBarState)
                is Resource.DialogFailure -> navigationViewModel.handleResponse(resource) { show(it) }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * An ErrorMessage is only logged, never shown. A QueuedDialog is appended to the end, so
     * dialogs appear in the order they arrived.
     */
    private fun show(component: UiComponent) {
        when (component) {
            is UiComponent.ErrorMessage -> Log.d("NotificationsViewModel", component.message)
            is UiComponent.QueuedDialog ->
                uiState.value = uiState.value.copy(dialogs = DialogQueue((uiState.value.dialogs.queue + component).toMutableList()))
        }
    }
}
