/*
 * Handles check changes for the diagnostika and úsekový dělič groups of a DisplayOptionsBinder.
 * Each event is either swallowed once after a programmatic check, or written to the view model.
 */
package app.settings.ui

import android.widget.RadioGroup
import cz.melterel.etd.evmerio.R

class RadioCheckListener(
    val variant: Int,
    val target: Any,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Variant 0 means diagnostika. Every other variant means úsekový dělič.
        when (variant) {
            0 -> {
                // The target is cast unchecked, so a target that is not a DisplayOptionsBinder
                // throws ClassCastException at the first event.
                val binder = target as DisplayOptionsBinder
                if (binder.ignoreNextEvent) {
                    binder.ignoreNextEvent = false
                    return
                }
                // Checking the Yes button enables the setting, and any other id disables it.
                val isDiagnostika = checkedId == R.id.rb_display_diagnostika_yes
                binder.viewModel.setDiagnostikaEnabled(isDiagnostika)
            }

            else -> {
                val binder = target as DisplayOptionsBinder
                if (binder.ignoreNextEvent) {
                    binder.ignoreNextEvent = false
                    return
                }
                val isUsekovy = checkedId == R.id.rb_display_usekovy_delic_yes
                binder.viewModel.setUsekovyDelicEnabled(isUsekovy)
            }
        }
    }
}
