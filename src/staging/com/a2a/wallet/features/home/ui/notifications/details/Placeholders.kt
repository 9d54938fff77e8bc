package com.a2a.wallet.features.home.ui.notifications.details

// Signature-only placeholder until the notification details screen is written.

import androidx.compose.runtime.Composable
import com.a2a.wallet.domain.Notification

@Composable
fun NotificationDetailsScreen(notification: Notification) {}
