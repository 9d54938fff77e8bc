/*
 * Handles Firebase Cloud Messaging callbacks: on creation the service has a service component
 * inject its fields, each new token is saved and then sent to the server, and each incoming
 * message is posted as a notification. userPersist is lateinit, so it must be assigned before
 * onNewToken runs, or reading it throws.
 */
package com.a2a.wallet

import android.app.NotificationChannel
import android.app.NotificationManager
import app.di.AppComponent
import androidx.core.app.NotificationCompat
import com.a2a.bea_wallet.R
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.settings.SettingsRepositoryImpl
import com.a2a.wallet.interactors.use_case.settings.use_case.AllowNotificationUseCase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** Receives the push messages; it is injected by the service component. */
class MFirebaseMessagingService : FirebaseMessagingService() {
    lateinit var userPersist: UserPersist

    override fun onCreate() {
        super.onCreate()
        // Builds a service component from the application's app component, which requires the
        // Application to be WalletBaseApp, and injects this service's fields.
        AppComponent.ServiceComponent((application as WalletBaseApp).appComponent, this).injectFirebaseMessagingService(this)
    }

    /** Keeps the new token and tells the server, so that its messages reach this device. */
    override fun onNewToken(token: String) {
        val component = (application as WalletBaseApp).appComponent
        // The settings repository is built here from the component's HTTP client and request
        // factory providers rather than injected.
        val settings = SettingsRepositoryImpl(component.provideKtorHttpClientProvider.get(), component.provideRequestFactoryProvider.get())
        // Runs on the main dispatcher in a fresh scope per token that this code never cancels; the
        // token is saved before the server is told.
        MainScope().launch {
            userPersist.setFirebaseToken(token)
            // collect() with no action runs the use case's flow to its end and drops every emitted
            // value.
            AllowNotificationUseCase(userPersist, settings, component.provideUserCacheProvider.get()).execute(true, token).collect()
        }
    }

    /** Shows the message as a notification. */
    override fun onMessageReceived(message: RemoteMessage) {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Android ignores re-creating an existing channel apart from updating its name, so doing
        // this on every message adds no extra channels.
        manager.createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT))
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.ic_short_logo)
            .setContentTitle(message.notification?.title)
            .setContentText(message.notification?.body)
            .setAutoCancel(true)
            .build()
        // The message's hash code is the notification ID, so distinct messages usually get
        // separate notifications, while an equal hash replaces the earlier one.
        manager.notify(message.hashCode(), notification)
    }

    companion object {
        const val CHANNEL = "messages"
    }
}
