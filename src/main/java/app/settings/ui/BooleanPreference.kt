/*
 * Reads and writes one boolean in the private "shared_pref_2" preferences, keyed by the filter
 * type's key. A missing key reads as the default, and save logs the value before writing it with
 * apply.
 */
package app.settings.ui

import android.content.Context
import android.content.SharedPreferences
import cz.melterel.etd.model.logger.Logger

class BooleanPreference(context: Context, val typePrefText: SearchFilterType, private val defaultValue: Boolean) {
    /**
     * This is the same preferences file that SettingsPreferences opens.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("shared_pref_2", 0)

    fun get(): Boolean {
        // A missing key reads as the supplied default.
        return preferences.getBoolean(typePrefText.key, defaultValue)
    }

    fun save(value: Boolean) {
        Logger.i("SharedPref", "saving value " + typePrefText.key + " - " + value)
        preferences.edit().putBoolean(typePrefText.key, value).apply()
    }
}
