package com.a2a.wallet

import app.di.AppComponent
import com.a2a.wallet.data_source.persist.UserPersist
import com.google.firebase.messaging.FirebaseMessagingService

/** Receives the push messages; it is injected by the service component. */
class MFirebaseMessagingService : FirebaseMessagingService() {
    lateinit var userPersist: UserPersist

    override fun onCreate() {
        super.onCreate()
        AppComponent.ServiceComponent((application as WalletBaseApp).appComponent, this).injectFirebaseMessagingService(this)
    }
}
