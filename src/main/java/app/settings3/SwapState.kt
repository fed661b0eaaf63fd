package app.settings3

import android.widget.RadioGroup
import cz.melterel.etd.model.logger.Logger

/**
 * The settings screen's sort group of the side panel's rows (kind 0, the one kind the app uses):
 * ascending is stored as sort_type_panel 0, descending as 1, as the timetable reads it. Changes
 * before the screen has set the stored order are not stored.
 */
class SwapState(val kind: Int, val fragment: SettingsFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (!fragment.sortInitialized) return
        val sort = if (checkedId == fragment.getBinding().firstItem.panelSortAscButton?.id) 0 else 1
        Logger.i("stgSortPanel", "setting sort mode panel: $sort")
        fragment.viewModel.preferences.edit().putInt("sort_type_panel", sort).apply()
    }
}
