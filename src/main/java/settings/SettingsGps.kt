package settings

import android.content.Context
import android.content.SharedPreferences

/**
 * The GPS settings of the timetable header (e.g. "allow_gps_delay"), read from the app preferences.
 */
class SettingsGps(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE)
}
