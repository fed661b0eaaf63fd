package app.stations

import android.content.Context
import android.content.SharedPreferences
import dialogsection.DialogRatio as SplitRatio

class SettingsPrefs(context: Context) {
    /**
     * MODE_PRIVATE limits access to this app's user ID.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE)

    companion object {
        val DEFAULT_RATIO = SplitRatio.RATIO_60_40
    }
}
