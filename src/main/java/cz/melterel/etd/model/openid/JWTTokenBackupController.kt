/*
 * Stores one JWT with its expiration and three identity strings in encrypted shared preferences,
 * and reads them back as a JWTTokenAndExpiration. The constructor builds an AES256-GCM master key
 * and opens the encrypted store. If that fails, the store stays null, so saving and clearing do
 * nothing and reading returns null. Saving, reading and clearing all use the same fixed preference
 * keys.
 */
package cz.melterel.etd.model.openid

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import android.content.Context
import android.content.SharedPreferences

import cz.melterel.etd.model.logger.Logger

class JWTTokenBackupController(context: Context) {

    private var sharedPreferences: SharedPreferences? = null

    init {
        try {
            log("Init")
            val keyStore = MasterKey.Builder(context)
            keyStore.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            // Preference names are encrypted with AES256-SIV and values with AES256-GCM, and every
            // instance opens the same fixed file name.
            sharedPreferences = EncryptedSharedPreferences.create(context, "secret_shared_prefs", keyStore.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
        } catch (e: Exception) {
            Logger.e("JWTTokenBackup", "Exception keystore: ${e.message}")
        }
    }

    private fun log(msg: String) {
        Logger.i("TokenBackup", msg)
    }

    fun saveTokenAndExpiration(token: String?, expiration: Long?, sapId: String, jmenoId: String, jmeno: String) {
        val sharedPreferences = this.sharedPreferences ?: return
        val editor = sharedPreferences.edit()
        editor?.apply {
            // A null token or expiration returns from the whole function here, so apply() and the
            // success log are skipped and nothing is written.
            putString("token", token ?: return)
            putLong("expiration", expiration ?: return)
            putString("sapid", sapId)
            putString("jmenoId", jmenoId)
            putString("jmeno", jmeno)
            apply()
        }
        log("Token and expiration saved successfully.")
    }

    fun getTokenAndExpiration(): JWTTokenAndExpiration? {
        val sharedPreferences = this.sharedPreferences ?: return null
        val token = sharedPreferences.getString("token", null)
        val expiration = sharedPreferences.getLong("expiration", -1)
        val sapId = sharedPreferences.getString("sapid", null)
        val jmenoId = sharedPreferences.getString("jmenoId", null)
        val jmeno = sharedPreferences.getString("jmeno", null)
        // -1 is the default for a missing expiration, so a stored expiration of exactly -1 also
        // gives null; missing identity strings become empty strings.
        return if (token != null && expiration != -1L) {
            log("Token and expiration retrieved successfully.")
            JWTTokenAndExpiration(token, expiration, sapId ?: "", jmenoId ?: "", jmeno ?: "")
        } else {
            log("Token or expiration not found.")
            null
        }
    }

    fun clearToken() {
        val sharedPreferences = this.sharedPreferences ?: return
        sharedPreferences.edit().clear()?.apply()
        log("clearToken successfully")
    }
}
