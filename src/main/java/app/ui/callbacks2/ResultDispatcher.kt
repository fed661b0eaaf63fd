package app.ui.callbacks2

import androidx.core.content.ContextCompat as ColorUtils
import app.daynight.DayNightPeriod
import app.settings3.SettingsFragment
import zob.data.ZobActivityUIData
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.zob.ui.ZobActivity

/**
 * Branches match by value, so their order in the when does not matter. kind fixes the types of
 * both value and target, and a mismatch throws.
 */
class ResultDispatcher(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                // The value must be a non-null Boolean here, or the cast throws.
                val isAutomatic = value as Boolean
                val fragment = target as SettingsFragment
                val binding = fragment.getBinding().fifthItem
                binding.checkOne.setChecked(isAutomatic)
                binding.buttonOne.setEnabled(isAutomatic)
                binding.buttonTwo.setEnabled(isAutomatic)
                // Both buttons always share one enabled state, one text and one colour, driven by
                // the automatic-mode flag.
                val textColorId = if (isAutomatic) R.color.textButton else R.color.colorPrimary
                if (isAutomatic) {
                    binding.buttonOne.setText("Nastavit")
                    binding.buttonTwo.setText("Nastavit")
                } else {
                    binding.buttonOne.setText("Vypnuto")
                    binding.buttonTwo.setText("Vypnuto")
                }
                binding.buttonOne.setTextColor(ColorUtils.getColor(fragment.requireContext(), textColorId))
                binding.buttonTwo.setTextColor(ColorUtils.getColor(fragment.requireContext(), textColorId))
                if (isAutomatic) {
                    fragment.updateTimeLabel(DayNightPeriod.DAY)
                    fragment.updateTimeLabel(DayNightPeriod.NIGHT)
                } else {
                    fragment.getBinding().fifthItem.labelOne.setText(fragment.getString(R.string.settings_automatic_mode_off_2))
                    fragment.getBinding().fifthItem.labelTwo.setText(fragment.getString(R.string.settings_automatic_mode_off_2))
                }
            }
            else -> {
                val data = value as ZobActivityUIData?
                val activity = target as ZobActivity
                // A null value throws here.
                activity.bindZob(data!!)
            }
        }
    }
}
