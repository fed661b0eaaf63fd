package app.stations

import android.content.Context
import android.content.SharedPreferences
import dialogsection.DialogRatio as SplitRatio

class SettingsPrefs(context: Context) {
    /**
     * MODE_PRIVATE limits access to this app's user ID.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE)

    /**
     * The split the layout dialog stored ("layout_ratio", by name); DEFAULT_RATIO when none is stored
     * or the stored name is unknown.
     */
    fun getRatio(): SplitRatio {
        val stored = prefs.getString("layout_ratio", DEFAULT_RATIO.name)
        return SplitRatio.entries.firstOrNull { it.name == stored } ?: DEFAULT_RATIO
    }

    companion object {
        val DEFAULT_RATIO = SplitRatio.RATIO_60_40
    }
}
