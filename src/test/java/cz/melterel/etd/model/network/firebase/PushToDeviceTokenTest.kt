/*
 * Runs with ShadowFirebaseMessaging installed over FirebaseMessaging, and reaches the device
 * through CloudMessaging. The first test registers a local receiver, sends a "NEW_ZOB" payload to
 * the client's current token, and idles the main looper so the resulting broadcast arrives. The
 * second test inserts a user, deletes the token and asks for a new one. It then polls the user
 * repository until that token shows up on the stored user.
 */
package cz.melterel.etd.model.network.firebase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessaging
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.tables.UserEntity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.firebase.CloudMessaging
import stubs.firebase.ShadowFirebaseMessaging
import testing.closeDatabase

/** J07: a push sent to the device token that the app's Firebase client holds reaches the open screens; a refreshed token is kept with the user. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class])
class PushToDeviceTokenTest {
    @Test
    fun pushToTheDeviceTokenReachesTheScreens() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Resets the process-wide LocalBroadcastManager so the receiver below is bound to this
        // test's main looper.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true; set(null, null) }
        val received = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { received.add(intent) }
        }, IntentFilter("firebase_message"))

        // token.result reads the Task's result without awaiting it, so the shadowed client must
        // already hold a completed task.
        val token = FirebaseMessaging.getInstance().token.result
        // send reports success as a Boolean, which must be true before delivery is checked.
        assertTrue(CloudMessaging.send(token, mapOf("type" to "NEW_ZOB")))
        // Delivery is posted to the main looper. Idling it runs the service's local broadcast
        // before received is read.
        shadowOf(Looper.getMainLooper()).idle()

        val intent = received.single()
        assertEquals(FirebaseMessageType.NEW_ZOB, intent.getSerializableExtra("type"))
        assertEquals("Nový ZOB", intent.getStringExtra("message"))
    }

    @Test
    fun aRefreshedDeviceTokenIsStoredWithTheUser() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val users = ((context as GeneratedComponentManager<*>).generatedComponent() as AppComponent).userRepoProvider.get()
        // The user row has to exist first, since the refreshed token is checked on getUser()
        // afterwards.
        users.insertUser(UserEntity("100200", "tab", "t", Long.MAX_VALUE))
        // The token is deleted before deviceToken is called, so the token the test gets back is a
        // new one.
        CloudMessaging.deleteToken(context)
        val token = CloudMessaging.deviceToken(context)
        // The token is stored off this coroutine, so the test polls up to 100 times, 20 ms apart
        // (about 2 s), and stops delaying once a token appears.
        repeat(100) { if (users.getUser()?.firebaseToken == null) delay(20) }
        assertEquals(token, users.getUser()?.firebaseToken)
        closeDatabase()
    }
}
