/*
 * Drives MyFirebaseMessagingService directly with RemoteMessages built in the test and captures
 * what it rebroadcasts locally. Each test calls push, which does three things in order. It
 * registers a receiver for the "firebase_message" action, hands the message to a service instance
 * that Robolectric creates, and drains the main looper so the local broadcast is delivered into
 * received. The assertions then read the extras the service put on that Intent, or check that
 * nothing was broadcast at all.
 */
package cz.melterel.etd.model.network.firebase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J07: push messages become local "firebase_message" broadcasts that the open screens receive. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty list.
     */
    private val received = mutableListOf<Intent>()

    /** LocalBroadcastManager is a process singleton bound to the first test's looper: start each test afresh. */
    @Before
    fun freshBroadcastManager() {
        // Writing null into the private static field through reflection makes the getInstance call
        // in push build a new manager on the current test's main looper.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true; set(null, null) }
    }

    private fun push(vararg data: Pair<String, String>) {
        // The receiver has to be registered before the message is delivered, or the broadcast
        // would have no one to reach.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { received.add(intent) }
        }, IntentFilter("firebase_message"))
        // "etd@push" only fills the recipient argument the builder takes. The pairs passed to push
        // make up the whole data map the service reads.
        val message = RemoteMessage.Builder("etd@push").apply { data.forEach { addData(it.first, it.second) } }.build()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message)
        // LocalBroadcastManager delivers through a handler on the main looper. Without this idle,
        // received would still be empty when the test asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun moveMessageCarriesThePosition() {
        push("type" to "MOVE", "driver_ic" to "42", "latitude" to "50.1", "longitude" to "14.4", "train_number" to "1234")
        // single() fails the test if the service sent no broadcast or sent more than one.
        val intent = received.single()
        assertEquals(FirebaseMessageType.MOVE, intent.getSerializableExtra("type"))
        assertEquals(50.1, intent.getDoubleExtra("latitude", 0.0), 0.0)
        assertEquals("1234", intent.getStringExtra("train_number"))
    }

    @Test
    fun endOfRideIsForwardedAsUnregistration() {
        // A raw "TRAIN_FINISH_ROUTE" type must come out as UN_REGISTRATION together with a fixed
        // message text.
        push("type" to "TRAIN_FINISH_ROUTE")
        val intent = received.single()
        assertEquals(FirebaseMessageType.UN_REGISTRATION, intent.getSerializableExtra("type"))
        assertEquals("Ukončení jízdy", intent.getStringExtra("message"))
    }

    @Test
    fun messageWithoutTypeIsDropped() {
        push("train_number" to "1234")
        // With no "type" key in the data, the service must not broadcast anything.
        assertTrue(received.isEmpty())
    }
}
