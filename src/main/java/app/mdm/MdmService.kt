package app.mdm

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger

import cz.melterel.etd.model.logger.Logger

import session.SessionExpiredRunnable
import session.SessionTimer

/**
 * Local service that the screens bind to for the device-management (MDM) session; binding
 * returns an [MdmBinder] that hands out this service.
 *
 * Once created it binds the management app's session service ([ACTION_SESSION]) and asks it for
 * the end of the driver's security session. Each answer, and each later change the management app
 * sends, is kept as shared_pref_2 "session_exp_time" (milliseconds since the epoch), which
 * MainActivity reads at its start to run its session timer.
 */
class MdmService : Service() {
    private val binder = MdmBinder()

    inner class MdmBinder : Binder() {
        fun getService(): MdmService = this@MdmService
    }

    /** The end of the security session as the management app last reported it, or null. */
    var sessionExpiry: Long? = null
        private set

    private var managementBound = false

    private val answers = Messenger(Handler(Looper.getMainLooper()) { message ->
        if (message.what == MSG_SESSION_EXPIRY) onSessionExpiry(message.data.getLong(KEY_SESSION_EXPIRY, -1))
        true
    })

    private val managementConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Logger.i("MdmService", "management app connected: $name")
            val request = Message.obtain(null, MSG_SESSION_EXPIRY)
            request.replyTo = answers
            Messenger(service).send(request)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Logger.i("MdmService", "management app disconnected: $name")
        }
    }

    override fun onCreate() {
        super.onCreate()
        val request = Intent(ACTION_SESSION)
        // The management app is found by the action its session service declares.
        val service = packageManager.queryIntentServices(request, 0).firstOrNull()?.serviceInfo
        if (service == null) {
            Logger.i("MdmService", "no management app on the device")
            return
        }
        request.setClassName(service.packageName, service.name)
        managementBound = bindService(request, managementConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onBind(intent: Intent): IBinder {
        Logger.i("MdmService", "bound by ${intent.component}")
        return binder
    }

    override fun onDestroy() {
        if (managementBound) unbindService(managementConnection)
        super.onDestroy()
    }

    private fun onSessionExpiry(expiry: Long) {
        Logger.i("MdmService", "session expiry from the management app: $expiry")
        sessionExpiry = expiry
        val prefs = getSharedPreferences("shared_pref_2", MODE_PRIVATE)
        // A new end (a revoke, a verification, or the first answer after the screen's start) re-arms
        // the session timer that MainActivity set from the stored end.
        if (expiry > 0 && prefs.getLong(KEY_SESSION_EXPIRY, -1) != expiry) {
            SessionTimer.handler.removeCallbacksAndMessages(null)
            SessionTimer.handler.postDelayed(SessionExpiredRunnable(), maxOf(expiry - System.currentTimeMillis(), 0))
        }
        prefs.edit().putLong(KEY_SESSION_EXPIRY, expiry).apply()
    }

    companion object {
        /** The action of the management app's session service. */
        const val ACTION_SESSION = "cz.melterel.etd.mdm.action.SESSION"

        /** Request and answer: the end of the security session, in the data under [KEY_SESSION_EXPIRY]. */
        const val MSG_SESSION_EXPIRY = 1

        const val KEY_SESSION_EXPIRY = "session_exp_time"
    }
}
