package app.settings.ui

import android.widget.RadioGroup
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import app.settings.PrejezdyDisplayOption

class CrossingDisplayListener(val fieldName: PrejezdyDisplayOption) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // One change is swallowed after enabled (the binder's skip flag) is set. Every other change saves whether
        // the yes button is the checked one.
        if (fieldName.enabled) {
            fieldName.enabled = false
        } else {
            (fieldName.value as SettingsFragmentViewModel).setDisplayCrossings(checkedId == R.id.rb_display_prejezdy_yes)
        }
    }
}
