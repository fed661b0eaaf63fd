/*
 * Saves the emergency brake override choice from the radio group, but swallows one change after
 * EmergencyBrakeSettings sets skipNextChange for its own programmatic check.
 */
package app.settings.ui

import android.widget.RadioGroup
import cz.melterel.etd.evmerio.R

class BrakeDisplayListener(val owner: EmergencyBrakeSettings) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (owner.skipNextChange) {
            owner.skipNextChange = false
        } else {
            owner.viewModel.setDisplayEmergencyBrakeOverride(checkedId == R.id.rb_display_preklenuti_zachranne_brzdy_yes)
        }
    }
}
