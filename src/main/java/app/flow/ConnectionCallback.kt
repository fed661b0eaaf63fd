/*
 * Forwards system network callbacks to a NetworkConnectionObserver. Availability reports true and
 * loss reports false through its onConnectionChanged, and each report is followed by a log line.
 * Capability changes only log the network's transports and its internet and validated flags, and
 * never change the reported connection state.
 */
package app.flow

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import cz.melterel.etd.model.logger.Logger

class ConnectionCallback(
    private val observer: NetworkConnectionObserver,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network,)
        observer.onConnectionChanged(true,)
        Logger.i("ConnectionObserver", "internet connection available ",)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities,) {
        super.onCapabilitiesChanged(network, networkCapabilities,)
        // Each transport is checked independently and in a fixed order, so a VPN over Wi-Fi logs
        // "WIFI, VPN", since joinToString separates items with ", " by default.
        val transports = ArrayList<String>()
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI,
            )
        ) {
            transports.add("WIFI",)
        }
        if (networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR,
            )
        ) {
            transports.add("CELLULAR",)
        }
        if (networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET,
            )
        ) {
            transports.add("ETHERNET",)
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN,)) {
            transports.add("VPN",)
        }
        val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET,)
        // A network can report internet capability without being validated, for example behind a
        // captive portal, so the two flags are logged separately.
        val isValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED,)
        Logger.i(
            "ConnectionObserver",
            "onCapabilitiesChanged: transports=${
                transports.joinToString(
                )
            }, hasInternet=$hasInternet, isValidated=$isValidated",
        )
    }

    override fun onLost(network: Network) {
        super.onLost(network,)
        // Losing any matching network reports false, even if another matching network is still up.
        observer.onConnectionChanged(false,)
        Logger.i("ConnectionObserver", "internet connection lost ",)
    }
}
