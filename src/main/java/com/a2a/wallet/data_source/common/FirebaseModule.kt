/*
 * Supplies the Firebase Remote Config instance through a module and its static factory.
 */
package com.a2a.wallet.data_source.common

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseModule {
    /** The remote configuration values. */
    fun firebaseConfigProvide(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}

/**
 * This only delegates to the module given.
 */
object FirebaseModule_FirebaseConfigProvideFactory {
    @JvmStatic
    fun firebaseConfigProvide(module: FirebaseModule): FirebaseRemoteConfig = module.firebaseConfigProvide()
}
