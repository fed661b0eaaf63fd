package app.di

import android.content.Context
import app.registration2.TextSize
import cz.melterel.etd.model.logger.Logger

/**
 * Handles retrieval of the user's preferred text size setting.
 *
 * The selected text size is stored as an integer in SharedPreferences:
 * - `0` → [TextSize.NORMAL]
 * - `1` (default) → [TextSize.LARGE]
 *
 * This class abstracts access to that setting and logs the retrieved value for debugging.
 *
 * @param context The application context used to access SharedPreferences.
 */
class TextSizeSettings(context: Context) {

    val prefs = context.getSharedPreferences(
        "shared_pref_2",
        Context.MODE_PRIVATE
    )

    /**
     * Retrieves the currently stored text size preference.
     *
     * - `0` → returns [TextSize.NORMAL]
     * - any other value → returns [TextSize.LARGE]
     *
     * Also logs the retrieved value for debugging purposes.
     *
     * @return The preferred [TextSize] based on user setting.
     */
    fun getTextSize(): TextSize {
        // The default is 1, so with nothing stored the result is LARGE. Only an exact 0 gives
        // NORMAL; any other number also gives LARGE.
        val textSize = prefs.getInt("text_size", 1)
        Logger.i("stgTextSize", "getting start mode: $textSize")
        return if (textSize == 0) TextSize.NORMAL else TextSize.LARGE
    }
}
