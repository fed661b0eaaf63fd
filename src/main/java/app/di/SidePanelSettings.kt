package app.di

import android.content.Context
import app.map4.ActivityType
import cz.melterel.etd.model.logger.Logger

/**
 * Handles retrieval of the side panel display type from the application preferences.
 *
 * The side panel type determines whether the app should display a standard side panel or a cargo view.
 * This information is stored as an integer in SharedPreferences.
 *
 * @param context The application context used to access SharedPreferences.
 */
class SidePanelSettings(context: Context) {

    /**
     * Every settings class here opens the same "shared_pref_2" file, so keys must stay unique
     * across all of them.
     */
    val prefs = context.getSharedPreferences(
        "shared_pref_2",
        Context.MODE_PRIVATE
    )

    /**
     * Retrieves the currently stored side panel type.
     *
     * - Value `0` → [ActivityType.SIDE_PANEL]
     * - Any other value → [ActivityType.CARGO]
     *
     * This method also logs the retrieved value for debugging purposes.
     *
     * @return The side panel view type to be used by the app.
     */
    fun getSidePanelType(): ActivityType {
        // A missing key reads as 0, so SIDE_PANEL is the default. Any non-zero value, not only 1,
        // maps to CARGO.
        val sidePanel = prefs.getInt("stg_side_panel_type", 0)
        Logger.i("stgSidePanel", "getting sort mode panel: $sidePanel")
        return if (sidePanel == 0) ActivityType.SIDE_PANEL else ActivityType.CARGO
    }
}
