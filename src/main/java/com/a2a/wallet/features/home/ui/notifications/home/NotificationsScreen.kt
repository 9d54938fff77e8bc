/*
 * Renders the notification list inside the shared screen shell, which also shows
 * NotificationsState's queued dialogs and progress bar. Taps and dialog dismissals are only
 * reported upward as NotificationsEvent values, so this composable changes no state itself.
 */
package com.a2a.wallet.features.home.ui.notifications.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI

/** The notifications, newest first; unread ones in bold. A tap opens one. */
@Composable
fun NotificationsScreen(state: NotificationsState, onTriggerEvent: (NotificationsEvent) -> Unit) {
    // Dismissing the dialog at the head of the queue is sent back as DismissDialog, and the view
    // model then drops that head.
    DefaultScreenUI(
        queue = state.dialogs,
        onRemoveHeadFromQueue = { onTriggerEvent(NotificationsEvent.DismissDialog) },
        progressBarState = state.progressBarState,
    ) {
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            // For an empty list, a placeholder row is the only item, because items() over an empty
            // list adds nothing.
            if (state.notifications.isEmpty()) item { Text(stringResource(R.string.no_notifications), Modifier.padding(vertical = 16.dp)) }
            items(state.notifications) { notification ->
                Column(
                    Modifier.fillMaxWidth().clickable { onTriggerEvent(NotificationsEvent.Open(notification)) }.padding(vertical = 12.dp)
                ) {
                    // Unread notifications are bold and read ones normal, so a notification's
                    // weight changes once its isRead is updated.
                    Text(notification.title, fontWeight = if (notification.isRead) FontWeight.Normal else FontWeight.Bold)
                    Text(notification.date, fontSize = 12.sp)
                }
                // A divider follows every row, including the last one.
                Divider()
            }
        }
    }
}
