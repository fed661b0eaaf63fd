package app.search

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** What the admin search tabs check before they tell the driver that the form is empty. */
object ResultUtils {
    /** Whether the device has a network that reaches the internet now. */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** A time (epoch ms) as the SPO validity logs print it. */
    fun formatTimestamp(millis: Long): String = java.text.SimpleDateFormat("d.M.yyyy HH:mm", java.util.Locale.getDefault()).format(java.util.Date(millis))
}
