/*
 * Mirrors the ConnectivityManager's network callbacks into a NetworkStatusLiveData: each available
 * network is added to its activeNetworks, each lost one is removed, and every change is followed
 * by notifyConnectivity so observers see it.
 */
package com.a2a.wallet.components.utils.internet

import android.net.ConnectivityManager
import android.net.Network
import internet.NetworkStatusLiveData

/** Keeps [liveData]'s set of networks with internet up to date, and tells its observers. */
class ConnectionNetworkCallback(private val liveData: NetworkStatusLiveData) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        liveData.activeNetworks.add(network)
        NetworkStatusLiveData.notifyConnectivity(liveData)
    }

    override fun onLost(network: Network) {
        liveData.activeNetworks.remove(network)
        NetworkStatusLiveData.notifyConnectivity(liveData)
    }
}
