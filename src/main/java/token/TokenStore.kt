package token

import android.content.SharedPreferences
import app.mdm.MdmService

/**
 * The expiry of the device management's security session, under which the signed-in access may be
 * used: MdmService keeps it in the preferences that the caller hands in ("shared_pref_2").
 */
class TokenStore {
    var prefs: SharedPreferences? = null

    /** Expiry time in ms; 0 (already expired) when none is stored. */
    fun expiresAt(): Long = prefs?.getLong(MdmService.KEY_SESSION_EXPIRY, 0L) ?: 0L
}
