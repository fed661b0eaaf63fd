/*
 * Checks that NetworkConnectionObserver reports connectivity only while its lifecycle owner is at
 * least STARTED. The test drives a bare LifecycleRegistry by hand, fires the network callback
 * registered with the Robolectric ConnectivityManager shadow, and records every boolean the
 * observer passes on.
 */
package app.flow

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** J14: the connectivity callback tells the screen it is online or offline while the screen is started. */
@RunWith(RobolectricTestRunner::class)
class NetworkConnectionObserverTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager = context.getSystemService(ConnectivityManager::class.java)!!

    /**
     * A minimal owner lets the test set lifecycle states directly, with no activity.
     */
    private val screen = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun onlineAndOfflineReachTheScreenUntilItStops() {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The active network is given internet capability, so the first report on start is true.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val seen = mutableListOf<Boolean>()
        screen.registry.addObserver(NetworkConnectionObserver(context) { seen += it })

        screen.registry.currentState = Lifecycle.State.STARTED
        // single() also asserts that exactly one callback was registered on reaching STARTED.
        val callback = shadowOf(manager).networkCallbacks.single()
        callback.onLost(manager.activeNetwork!!)
        callback.onAvailable(manager.activeNetwork!!)
        // Dropping back below STARTED should unregister the callback.
        screen.registry.currentState = Lifecycle.State.CREATED

        // True from the start, false from onLost, true from onAvailable.
        assertEquals(listOf(true, false, true), seen)
        assertTrue(shadowOf(manager).networkCallbacks.isEmpty())
    }
}
