package cz.melterel.etd.model.network.firebase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.firebase.CloudMessaging
import stubs.firebase.ShadowFirebaseMessaging

/** J07: a push sent to the device token that the app's Firebase client holds reaches the open screens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class])
class PushToDeviceTokenTest {
    @Test
    fun pushToTheDeviceTokenReachesTheScreens() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true; set(null, null) }
        val received = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { received.add(intent) }
        }, IntentFilter("firebase_message"))

        val token = FirebaseMessaging.getInstance().token.result
        assertTrue(CloudMessaging.send(token, mapOf("type" to "NEW_ZOB")))
        shadowOf(Looper.getMainLooper()).idle()

        val intent = received.single()
        assertEquals(FirebaseMessageType.NEW_ZOB, intent.getSerializableExtra("type"))
        assertEquals("Nový ZOB", intent.getStringExtra("message"))
    }
}
