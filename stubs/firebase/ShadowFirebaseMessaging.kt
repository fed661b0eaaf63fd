package stubs.firebase

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.FirebaseApp
import com.google.firebase.events.Subscriber
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import com.google.firebase.inject.Provider
import java.util.concurrent.Executor
import java.util.logging.Logger
import org.robolectric.annotation.ClassName
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadow.api.Shadow

/**
 * Stand-in for the Firebase messaging client (a Robolectric shadow, with
 * @Config(shadows = [ShadowFirebaseMessaging::class])): FirebaseMessaging.getInstance() works without
 * a configured Firebase project, and its token is the device token that [CloudMessaging] issues to
 * this app, so a push sent to that token reaches the app's messaging service.
 */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    /** The constructor that all others end in: its body (which would reach Firebase's servers) does not run. */
    @Implementation
    fun __constructor__(
        app: FirebaseApp?, iid: FirebaseInstanceIdInternal?, transport: Provider<*>?, subscriber: Subscriber?,
        @ClassName("com.google.firebase.messaging.Metadata") metadata: Any?,
        @ClassName("com.google.firebase.messaging.GmsRpc") rpc: Any?,
        taskExecutor: Executor?, initExecutor: Executor?, fileIoExecutor: Executor?,
    ) {
        Logger.getLogger("stand-in").fine("FirebaseMessaging of the push stand-in created")
    }

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(CloudMessaging.deviceToken(context()))

    @Implementation
    fun deleteToken(): Task<Void> {
        CloudMessaging.deleteToken(context())
        return Tasks.forResult(null)
    }

    companion object {
        private var instance: FirebaseMessaging? = null

        private fun context(): Context = ApplicationProvider.getApplicationContext()

        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseMessaging = instance ?: run {
            val types = listOf("com.google.firebase.FirebaseApp", "com.google.firebase.iid.internal.FirebaseInstanceIdInternal",
                "com.google.firebase.inject.Provider", "com.google.firebase.events.Subscriber",
                "com.google.firebase.messaging.Metadata", "com.google.firebase.messaging.GmsRpc",
                "java.util.concurrent.Executor", "java.util.concurrent.Executor", "java.util.concurrent.Executor")
                .map { Class.forName(it) }.toTypedArray()
            Shadow.newInstance(FirebaseMessaging::class.java, types, arrayOfNulls(types.size)).also { instance = it }
        }

        @JvmStatic
        @Resetter
        fun reset() {
            instance = null
            CloudMessaging.reset()
        }
    }
}
