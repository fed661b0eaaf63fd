/*
 * Writes the hradla a hlásky or zastávky choice of a SignalOptionsBinder to the view model. Each
 * branch first swallows one event after a programmatic check, by clearing the binder's
 * ignoreNextEvent flag.
 */
package app.settings.ui

import android.widget.RadioGroup
import cz.melterel.etd.evmerio.R

class ToggleOptionsListener(
    val variant: Int,
    val target: Any,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Variant 0 is hradla a hlásky, and every other value is zastávky. This matches the
        // variant that SignalOptionsBinder passes in.
        when (variant) {
            0 -> {
                val binder = target as SignalOptionsBinder
                if (binder.ignoreNextEvent) {
                    binder.ignoreNextEvent = false
                    return
                }
                // The Yes button of the group turns the setting on. Any other id turns it off.
                val isOn = checkedId == R.id.rb_display_etd_hradla_a_hlasky_yes
                binder.viewModel.setStgHradlaAHlasky(isOn)
            }

            else -> {
                val binder = target as SignalOptionsBinder
                if (binder.ignoreNextEvent) {
                    binder.ignoreNextEvent = false
                    return
                }
                val isOn = checkedId == R.id.rb_display_etd_zastavky_yes
                binder.viewModel.setStgZastavky(isOn)
            }
        }
    }
}
