package stubs.mdm

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.core.os.bundleOf
import app.mdm.MdmService
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Shadows.shadowOf

/**
 * Stand-in for the device-management (MDM) app that runs beside ETD on a driver's tablet, which
 * these machines lack. It holds the security verification (the MDM session) of the device: a
 * verification made now is valid for the length that the management policy gives; revoking ends
 * the session at once. Its bound session service (action MdmService.ACTION_SESSION) answers ETD's
 * MdmService with the session's end (MSG_SESSION_EXPIRY, -1 while there is none) and sends each
 * later change to every app that asked. A test's own call installs it, verifies or revokes.
 */
class ManagementApp(private val validityMs: Long = 8 * 3_600_000L) {
    /** The end of the current session, or null when the device holds none. */
    var sessionExpiry: Long? = null
        private set

    private val askers = CopyOnWriteArrayList<Messenger>()

    private val sessionService = Messenger(Handler(Looper.getMainLooper()) { message ->
        if (message.what == MdmService.MSG_SESSION_EXPIRY && message.replyTo != null) {
            askers.addIfAbsent(message.replyTo)
            answer(message.replyTo)
        }
        true
    })

    /** Puts the app on the device: its session service can be found and bound. */
    fun install(context: Context): ManagementApp {
        val component = ComponentName(PACKAGE, "$PACKAGE.SessionService")
        val packages = shadowOf(context.packageManager)
        packages.addServiceIfNotPresent(component)
        packages.addIntentFilterForService(component, IntentFilter(MdmService.ACTION_SESSION))
        shadowOf(context.applicationContext as Application).setComponentNameAndServiceForBindServiceForIntent(
            Intent(MdmService.ACTION_SESSION).setComponent(component), component, sessionService.binder)
        return this
    }

    /** The driver passes the security verification: the session runs for the policy's length. */
    fun verify(now: Long = System.currentTimeMillis()) = publish(now + validityMs)

    /** The management console revokes the session: it expires now. */
    fun revoke(now: Long = System.currentTimeMillis()) = publish(now)

    private fun publish(expiry: Long) {
        sessionExpiry = expiry
        askers.forEach(::answer)
    }

    private fun answer(asker: Messenger) {
        val message = Message.obtain(null, MdmService.MSG_SESSION_EXPIRY)
        message.data = bundleOf(MdmService.KEY_SESSION_EXPIRY to (sessionExpiry ?: -1L))
        asker.send(message)
    }

    companion object {
        const val PACKAGE = "cz.example.mdm"
    }
}
