/*
 * Gives access to the private "shared_pref_2" preferences, the file BooleanPreference also uses.
 */
package app.settings.ui

import android.content.Context
import android.content.SharedPreferences

class SettingsPreferences(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("shared_pref_2", 0)
}
