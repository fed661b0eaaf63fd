/*
 * Holds a display option with an enabled flag, where op records which constructor built it. The
 * string constructor makes a plain option that toString renders. The binding constructor attaches
 * a CrossingDisplayListener to the prejezdy radio group and restores the checked button from
 * preferences.
 */
package app.settings

import android.widget.CompoundButton
import android.widget.RadioGroup
import app.databinding.BottomBarBaseBinding
import app.databinding.SettingsDisplayBinding
import app.settings.ui.CrossingDisplayListener
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/** Option with an enabled flag; the binding constructor wires the radio group for the "prejezdy" display. */
class PrejezdyDisplayOption private constructor(val op: Int, var enabled: Boolean, val value: Any) {

    constructor(option: String, enabled: Boolean) : this(0, enabled, option)

    constructor(options: BottomBarBaseBinding, viewModel: SettingsFragmentViewModel) : this(1, false, viewModel) {
        val display: SettingsDisplayBinding = options.thirdItem
        val group: RadioGroup = display.prejezdyGroup
        val yesButton: CompoundButton = display.rbDisplayPrejezdyYes
        val noButton: CompoundButton = display.rbDisplayPrejezdyNo

        /* Restore the RadioButton state from the saved "stg_prejezdy" preference */
        group.setOnCheckedChangeListener(CrossingDisplayListener(this))
        // The listener is attached first, so checking a button here also notifies it. An absent
        // preference counts as true and checks the yes button.
        if (viewModel.preferences.getBoolean("stg_prejezdy", true)) {
                    enabled = true
                    yesButton.isChecked = true
        } else {
                    enabled = true
                    noButton.isChecked = true
        }
    }

    override fun toString(): String =
        when (op) {
            // For example, option "a" that is enabled prints {a}true.
            0 -> buildString { append("{").append(value as String).append("}").append(enabled) }
            else -> super.toString()
        }
}
