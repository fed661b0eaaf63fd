/*
 * Ties network monitoring to a lifecycle. onStart reports whether the active network has internet
 * capability and then registers a ConnectionCallback, and onStop unregisters it. Later
 * availability and loss reach onConnectionChanged through that callback, which calls back into
 * this observer.
 */
package app.flow

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import cz.melterel.etd.model.logger.Logger
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class NetworkConnectionObserver(
    private val context: Context,
    val onConnectionChanged: (Boolean) -> Unit,
) : DefaultLifecycleObserver {
    /**
     * Stays null until the first onStart, so an onStop before any start does nothing.
     */
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Transport types in one request are alternatives, so a network matches when it has internet
     * capability over either Wi-Fi or cellular.
     */
    private val request: NetworkRequest =
        NetworkRequest
            .Builder()
            .addCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET,
            ).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
    /**
     * The same instance must be passed to register and unregister, so it is created once per
     * observer.
     */
    private val callback: ConnectionCallback = ConnectionCallback(this,)

    // Stops listening for network changes
    override fun onStop(owner: LifecycleOwner,) {
        connectivityManager?.let {
            Logger.i("ConnectionObserver", "unregister network",)
            it.unregisterNetworkCallback(callback,)
        }
    }

    // Reports the current connection state and starts listening for network changes
    override fun onStart(owner: LifecycleOwner,) {
        val manager = ContextCompat.getSystemService(context, ConnectivityManager::class.java,) as ConnectivityManager
        connectivityManager = manager
        val activeNetwork = manager.activeNetwork
        val capabilities = connectivityManager?.getNetworkCapabilities(activeNetwork,)
        // With no active network the capabilities are null, and == true turns that into false.
        onConnectionChanged(
            capabilities?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET,
            ) == true,
        )
        Logger.i("ConnectionObserver", "register network",)
        connectivityManager?.requestNetwork(request, callback,)
    }
}
