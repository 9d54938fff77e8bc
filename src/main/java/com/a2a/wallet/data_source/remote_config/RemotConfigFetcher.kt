package com.a2a.wallet.data_source.remote_config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The remote configuration as the login screen is given it. */
class RemotConfigFetcher(val firebaseRemoteConfig: FirebaseRemoteConfig)
