/*
 * Forwards the traffic-control yes/no choice to setStgTrafficControl on the binder's view model.
 * When ignoreNextTrafficControlEvent is set, it clears the flag and drops that one callback
 * instead of writing.
 */
package app.settings.ui

import android.widget.RadioGroup
import cards.SettingsCardBinder as DetailBrakePercentSw500Binding
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

class TrafficControlListener(
    val binder: DetailBrakePercentSw500Binding,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (binder.ignoreNextTrafficControlEvent) {
            binder.ignoreNextTrafficControlEvent = false
            return
        }
        // Only the Yes button's id turns the setting on.
        val isOn = checkedId == R.id.rb_display_navestidla_rizeni_dopravy_yes
        (binder.viewModel as SettingsFragmentViewModel).setStgTrafficControl(isOn)
    }
}
