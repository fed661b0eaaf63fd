package stubs.mdm

import android.content.Context

/**
 * Stand-in for the device-management (MDM) app that runs beside ETD on a driver's tablet, which
 * these machines lack. It holds the security verification (the MDM session) of the device: a
 * verification made now is valid for the length that the management policy gives, and the
 * management app hands its end to ETD as the session expiry (shared_pref_2 "session_exp_time",
 * milliseconds since the epoch), which MainActivity reads at its start to run its session timer.
 * Revoking ends the session at once. A test's own call verifies or revokes.
 */
class ManagementApp(private val validityMs: Long = 8 * 3_600_000L) {
    /** The end of the current session, or null when the device holds none. */
    var sessionExpiry: Long? = null
        private set

    /** The driver passes the security verification: the session runs for the policy's length. */
    fun verify(context: Context, now: Long = System.currentTimeMillis()) = publish(context, now + validityMs)

    /** The management console revokes the session: it expires now. */
    fun revoke(context: Context, now: Long = System.currentTimeMillis()) = publish(context, now)

    private fun publish(context: Context, expiry: Long) {
        sessionExpiry = expiry
        context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE).edit().putLong("session_exp_time", expiry).commit()
    }
}
