package com.a2a.wallet.data_source.remote_config

import ca.e_2

/** The remote configuration as the login screen is given it. */
class RemotConfigFetcher(val firebaseRemoteConfig: e_2)
