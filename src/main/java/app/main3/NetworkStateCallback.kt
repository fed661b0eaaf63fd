/*
 * Network callback that copies connectivity into the activity's sharedViewModel. An available
 * network sets connected to true and resets the main search; a lost network sets it to false. Both
 * events are logged under the SearchFragment tag.
 */
package app.main3

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.logger.Logger

class NetworkStateCallback(private val activity: MainActivity) : ConnectivityManager.NetworkCallback() {
    public override fun onAvailable(network: Network): Unit {
        super.onAvailable(network)
        // The connected flag is set before the search reset, so the reset runs with the flag
        // already true.
        activity.sharedViewModel.setConnected(true)
        activity.mainViewModel.resetSearch()
        Logger.i(
            "SearchFragment",
            "internet connection available "
        )
    }

    public override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ): Unit {
        // Capability changes only call super and leave the connected state as it is.
        super.onCapabilitiesChanged(network, networkCapabilities)
    }

    public override fun onLost(network: Network): Unit {
        super.onLost(network)
        activity.sharedViewModel.setConnected(false)
        Logger.i(
            "SearchFragment",
            "internet connection lost "
        )
    }
}
