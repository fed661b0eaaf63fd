package stubs.firebase

import android.app.Service
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import org.robolectric.Robolectric

/**
 * Stand-in for Firebase Cloud Messaging, which these machines lack. It gives each app install a
 * device token (kept until the app deletes it, as FCM keeps it), tells the app's messaging service
 * of a new one through onNewToken, and delivers a data message sent to a token to the service that
 * the app's manifest declares for com.google.firebase.MESSAGING_EVENT, as FCM does. A message to a
 * token that it never issued, or that was deleted, is refused (send returns false), as FCM answers
 * UNREGISTERED. The backend stand-in or a test sends through it.
 */
object CloudMessaging {
    private const val MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
    private val random = SecureRandom()
    private val tokens = ConcurrentHashMap<String, Context>()
    private val byPackage = ConcurrentHashMap<String, String>()

    /** The device token of the app of [context], issued on first use. */
    fun deviceToken(context: Context): String {
        val app = context.applicationContext
        var issued = false
        val token = byPackage.computeIfAbsent(app.packageName) {
            issued = true
            val bytes = ByteArray(24).also(random::nextBytes)
            "${app.packageName.hashCode().toUInt().toString(16)}:APA91b" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
        }
        tokens[token] = app
        if (issued) messagingService(app)?.onNewToken(token)
        return token
    }

    /** Forgets the app's token; messages to it are refused from now on. */
    fun deleteToken(context: Context) {
        byPackage.remove(context.applicationContext.packageName)?.let(tokens::remove)
    }

    /** Delivers a data message to the app holding [token]; false when no app holds it. */
    fun send(token: String, data: Map<String, String>): Boolean {
        val app = tokens[token] ?: return false
        val service = messagingService(app) ?: return false
        val message = RemoteMessage.Builder("${app.packageName}@fcm.googleapis.com")
            .setMessageId(random.nextLong().toULong().toString(16))
            .setData(data)
            .build()
        service.onMessageReceived(message)
        return true
    }

    /** Drops every token; tests call it between runs. */
    fun reset() {
        tokens.clear()
        byPackage.clear()
    }

    private fun messagingService(app: Context): FirebaseMessagingService? {
        val info = app.packageManager.queryIntentServices(Intent(MESSAGING_EVENT).setPackage(app.packageName), 0)
            .firstOrNull()?.serviceInfo ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Service>
        return Robolectric.buildService(type).create().get() as FirebaseMessagingService
    }
}
