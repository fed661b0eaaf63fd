package app.settings3

import android.widget.RadioGroup
import cz.melterel.etd.model.logger.Logger

/**
 * The settings screen's sort group of the timetable rows (kind 0, the one kind the app uses):
 * ascending is stored as sort_type 0, descending as 1, as SortSettings reads it. Changes before the
 * screen has set the stored order are not stored.
 */
class VvDetailViewHolder(val kind: Int, val fragment: SettingsFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (!fragment.sortOrderInitialized) return
        val sort = if (checkedId == fragment.getBinding().firstItem.sortAscButton.id) 0 else 1
        Logger.i("stgSort", "setting sort mode: $sort")
        fragment.viewModel.preferences.edit().putInt("sort_type", sort).apply()
    }
}
