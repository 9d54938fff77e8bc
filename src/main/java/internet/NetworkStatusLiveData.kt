/*
 * Exposes as LiveData whether any internet-capable network is available. While observed, it
 * registers a ConnectionNetworkCallback, built with itself, for networks with the internet
 * capability, and it unregisters the callback when no longer observed.
 */
package internet

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import com.a2a.wallet.components.utils.internet.ConnectionNetworkCallback

class NetworkStatusLiveData (context: Context) : LiveData<Boolean>() {
  private val connectivityManager =
    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
  val activeNetworks: MutableSet<Network> = HashSet()
  /**
   * Assigned in onActive and read in onInactive; LiveData calls these two as a pair.
   */
  private lateinit var networkCallback: ConnectivityManager.NetworkCallback

  companion object{
    /**
     * This posts true when activeNetworks holds at least one network and false when it is empty.
     * Unlike setValue, postValue may be called off the main thread.
     */
    fun notifyConnectivity(instance : NetworkStatusLiveData) {
      instance.postValue(instance.activeNetworks.size > 0)
    }
  }
  override fun onActive() {
    networkCallback = ConnectionNetworkCallback(this)
    val networkRequest = NetworkRequest.Builder()
      .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
      .build()
    connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
  }

  override fun onInactive() {
    connectivityManager.unregisterNetworkCallback(networkCallback)
  }
}
