package token

import android.content.SharedPreferences

/**
 * Reads the stored access token's expiry from the preferences that the caller hands in.
 */
class TokenStore {
    var prefs: SharedPreferences? = null

    /** Expiry time in ms; 0 (already expired) when none is stored. */
    fun expiresAt(): Long = prefs?.getLong("expiration", 0L) ?: 0L
}
