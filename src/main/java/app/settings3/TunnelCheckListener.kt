package app.settings3

import android.widget.CompoundButton

/** The settings screen's tunnel box: tunnels shown among the timetable's points (stg_tunnels). */
class TunnelCheckListener(val fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.setStgTunnels(isChecked)
    }
}
