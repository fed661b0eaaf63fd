/*
 * Reads the start mode stored in the private preferences file "shared_pref_2", logs the raw value,
 * and returns it with values above 2 replaced by 1.
 */
package app.di

import android.content.Context
import cz.melterel.etd.model.logger.Logger

class StartModeSettings(context: Context) {
    val prefs = context.getSharedPreferences(
        "shared_pref_2",
        Context.MODE_PRIVATE
    )

    fun getStartMode(): Int {
        var mode = prefs.getInt("start_auto_mode", 0)
        Logger.i("startAutoMode", "getting start mode: $mode")

        // The log above shows the raw value before this check. A stored 5 returns 1, while 0, 1, 2
        // and negative values are returned unchanged.
        if (mode > 2) {
            mode = 1
        }
        return mode
    }
}
