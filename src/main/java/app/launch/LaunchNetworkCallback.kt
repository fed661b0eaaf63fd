package app.launch

import android.net.ConnectivityManager
import android.net.Network

import cz.melterel.etd.launch.LaunchActivityHV
import cz.melterel.etd.model.logger.Logger

/**
 * Follows the Wi-Fi or cellular internet network that the launch screen requests, and logs when
 * it comes and goes.
 */
class LaunchNetworkCallback(private val activity: LaunchActivityHV) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        Logger.i("LaunchActivity", "network available: $network (${activity.localClassName})")
    }

    override fun onLost(network: Network) {
        Logger.i("LaunchActivity", "network lost: $network (${activity.localClassName})")
    }

    override fun onUnavailable() {
        Logger.i("LaunchActivity", "no Wi-Fi or cellular internet network (${activity.localClassName})")
    }
}
