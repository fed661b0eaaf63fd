package app.di

import android.content.Context
import app.model.rows.VisualType
import cz.melterel.etd.model.logger.Logger

/**
 * Handles retrieval of the user's visual preference (Normal or PDF).
 *
 * The class accesses the SharedPreferences storage to determine which visual type
 * the user selected, and returns the appropriate [VisualType] enum value
 * based on the stored integer:
 *  - `0` → [VisualType.NORMAL]
 *  - `1` (default) → [VisualType.PDF]
 *
 * @param context The application context, used to get SharedPreferences.
 */
class VisualSettings(context: Context) {

    val prefs = context.getSharedPreferences(
        "shared_pref_2",
        Context.MODE_PRIVATE
    )

    /**
     * Returns the current visual type preference from SharedPreferences.
     *
     * By default, returns [VisualType.PDF] unless overridden by user.
     *
     * @return The active [VisualType] enum value (NORMAL or PDF).
     */
    fun getVisualType(): VisualType {
        // The default is 1, so with no stored value the result is PDF. Only an exact 0 gives
        // NORMAL, and any other number also maps to PDF.
        val type = prefs.getInt("visual_type", 1)
        Logger.i("stgVisual", "getting visual: $type")
        return if (type == 0) VisualType.NORMAL else VisualType.PDF
    }
}
