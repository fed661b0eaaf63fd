/*
 * Handles two radio groups, chosen by variant. Variant 0 belongs to StopEndOptionsBinder: it drops
 * one callback after a programmatic check, then writes the konec nástupišť choice through
 * setStopEnabled. Any other variant switches the view model's visual mode between NORMAL and PDF,
 * depending on which button was checked.
 */
package app.settings.ui

import android.widget.RadioGroup
import app.model.rows.VisualType as VisualMode
import app.ui.mapping.SettingsHandler
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

class VisualModeListener(
    val variant: Int,
    val target: Any,
) : RadioGroup.OnCheckedChangeListener {
    /**
     * Variant 0 expects a StopEndOptionsBinder, and any other variant the visual-mode group's
     * SettingsHandler (its delegate is the view model).
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (variant) {
            0 -> {
                // The target is cast unchecked, so a target of another type throws
                // ClassCastException when the first event arrives.
                val binder = target as StopEndOptionsBinder
                if (binder.ignoreNextStopEndEvent) {
                    binder.ignoreNextStopEndEvent = false
                    return
                }
                val isOn = checkedId == R.id.rb_display_konec_nastupist_a_mista_zastaveni_yes
                // Only the Yes button enables the setting. Any other id, including -1, disables
                // it.
                binder.viewModel.setStopEnabled(isOn)
            }

            else -> {
                // This branch has no skip flag, so programmatic checks also set the mode.
                val binder = target as SettingsHandler
                val viewModel = binder.delegate as SettingsFragmentViewModel
                // Two independent ifs are used. An id that matches neither button, such as -1,
                // changes nothing.
                if (checkedId == R.id.radBtnNormalVisual) {
                    viewModel.setVisualMode(VisualMode.NORMAL)
                }
                if (checkedId == R.id.radBtnPdfVisual) {
                    viewModel.setVisualMode(VisualMode.PDF)
                }
            }
        }
    }
}
