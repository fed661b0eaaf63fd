package token

import android.content.SharedPreferences
import app.mdm.MdmService

/**
 * The expiry of the device management's security session, under which the signed-in access may be
 * used: MdmService keeps it in the preferences that the caller hands in ("shared_pref_2").
 */
class TokenStore {
    var prefs: SharedPreferences? = null

    /**
     * Expiry time in ms. With no session stored, or the management app's -1 for none, there is no
     * session to end (Long.MAX_VALUE), as MainActivity's session timer reads it.
     */
    fun expiresAt(): Long = prefs?.getLong(MdmService.KEY_SESSION_EXPIRY, -1L)?.takeIf { it > 0 } ?: Long.MAX_VALUE
}
