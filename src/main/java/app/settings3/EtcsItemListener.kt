package app.settings3

import android.view.View
import android.widget.AdapterView
import cz.melterel.etd.model.logger.Logger

/**
 * The settings screen's start-mode choice: the chosen position is stored as start_auto_mode, which
 * StartModeSettings reads when a timetable opens.
 */
class EtcsItemListener(val fragment: SettingsFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Logger.i("startAutoMode", "setting start mode: $position")
        fragment.viewModel.preferences.edit().putInt("start_auto_mode", position).apply()
        // Set only when it changes: showing the state selects the same position again.
        if (fragment.viewModel.errorState.value != position) fragment.viewModel.errorState.value = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
