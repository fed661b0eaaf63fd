package app.di

import android.content.Context
import app.model.rows.DetailCallbacks
import cz.melterel.etd.model.logger.Logger

/**
 * Manages retrieval of the user's preferred sorting mode.
 *
 * The sort mode is stored as an integer in SharedPreferences, and is interpreted as:
 * - `0` → Ascending order
 * - any other value → Descending order
 *
 * This helper simplifies access to the user's last-selected sorting preference
 * and logs the value for debugging.
 *
 * @param context The application context used to access SharedPreferences.
 */
class SortSettings(context: Context) {

    val prefs = context.getSharedPreferences(
        "shared_pref_2",
        Context.MODE_PRIVATE
    )

    /**
     * Retrieves the current sort mode from SharedPreferences.
     *
     * - `0` → returns [DetailCallbacks.ASC]
     * - any other value → returns [DetailCallbacks.DSC]
     *
     * Also logs the current sort value for debugging.
     *
     * @return A [DetailCallbacks] value representing the user's selected sort mode.
     */
    fun getSortMode(): DetailCallbacks {
        // A missing key reads as 0 and gives ASC. Any non-zero stored value, for example 2 or -1,
        // gives DSC.
        val sort = prefs.getInt("sort_type", 0)
        // The raw stored value is logged on every read, before it is mapped.
        Logger.i("stgSort", "getting sort mode: $sort")
        return if (sort == 0) DetailCallbacks.ASC else DetailCallbacks.DSC
    }
}
