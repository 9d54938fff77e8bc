/*
 * Shows a single notification as a padded column of title, date and body. It has no state or
 * actions, and the caller supplies the Notification to show.
 */
package com.a2a.wallet.features.home.ui.notifications.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.a2a.wallet.domain.Notification

/** One notification in full. */
@Composable
fun NotificationDetailsScreen(notification: Notification) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // The title is bold at 18sp, the date small at 12sp, and the body sits 12dp below the
        // date.
        Text(notification.title, fontWeight = FontWeight.Bold, fontSize = 18.sp)
        Text(notification.date, fontSize = 12.sp)
        Text(notification.body, Modifier.padding(top = 12.dp))
    }
}
