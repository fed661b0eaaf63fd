/*
 * Persists the registration key as one string entry in a private SharedPreferences file; reading
 * returns null when no key has been stored.
 */
package app.registration2

import android.content.Context
import android.content.SharedPreferences
import cz.melterel.etd.model.logger.Logger

class RegistrationKeyStore(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE)

    fun getRegistrationKey(): String? = prefs.getString("registrationKey", null)

    fun setRegistrationKey(key: String?) {
        Logger.d("regKeyHolder", "setting registration key to SP: " + key)
        // apply saves the key to disk asynchronously. Passing null removes the entry, so later
        // reads return null.
        prefs.edit().putString("registrationKey", key).apply()
    }
}
