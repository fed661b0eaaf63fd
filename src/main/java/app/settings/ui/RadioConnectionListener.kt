/*
 * Forwards the radio-connection yes/no choice to setStgEtcs on the view model. After a
 * programmatic check, it clears the binder's ignoreNextStgEtcsEvent flag and drops that event.
 */
package app.settings.ui

import android.widget.RadioGroup
import app.settings.radio.RadioConnectionOptionsBinder
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

class RadioConnectionListener(
    val binder: RadioConnectionOptionsBinder,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (binder.ignoreNextStgEtcsEvent) {
            binder.ignoreNextStgEtcsEvent = false
            return
        }
        // Only the Yes button's id turns the setting on.
        val isOn = checkedId == R.id.rb_display_navestidla_radiospojeni_yes
        (binder.viewModel as SettingsFragmentViewModel).setStgEtcs(isOn)
    }
}
