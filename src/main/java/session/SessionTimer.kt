package session

import android.os.Handler
import android.os.Looper

/**
 * The main-thread clock of the security session: [SessionExpiredRunnable]s are posted on its
 * handler, and the screen on top registers itself as the listener.
 */
object SessionTimer {
    val handler = Handler(Looper.getMainLooper())
    var listener: ClockListener? = null
}
