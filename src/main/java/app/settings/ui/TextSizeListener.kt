/*
 * Handles two unrelated radio groups, chosen by variant. Variant 0 serves the hranice pro návrat
 * group: it honours the binder's one-shot skip flag and calls setHranicaProNavrat. Any other
 * variant stores the text size directly in shared preferences, as 1 for large and 0 otherwise, and
 * logs the choice.
 */
package app.settings.ui

import android.widget.RadioGroup
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.model.logger.Logger

class TextSizeListener(
    val variant: Int,
    val target: Any,
) : RadioGroup.OnCheckedChangeListener {
    /**
     * Variant 0 expects a StopBoundaryOptionsBinder, and any other variant the text-size group's
     * SettingsModeBinder.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (variant) {
            0 -> {
                // The target is cast unchecked, so a wrong target type throws ClassCastException
                // when the first event arrives.
                val binder = target as StopBoundaryOptionsBinder
                if (binder.ignoreNextHranicaProNavratEvent) {
                    binder.ignoreNextHranicaProNavratEvent = false
                    return
                }
                // Only the Yes button enables the setting. Every other id, including -1, disables
                // it.
                val isOn = checkedId == R.id.rb_display_hranice_pro_navrat_yes
                binder.viewModel.setHranicaProNavrat(isOn)
            }

            else -> {
                val binder = target as SettingsModeBinder
                val viewModel = binder.viewModel as SettingsFragmentViewModel
                // This branch has no skip flag, so every callback writes, including programmatic
                // checks.
                if (checkedId == R.id.radBtnLargeText) {
                    val settings = viewModel.userSettingsManager.getUserSettings()
                    Logger.i("stgTextSize", "setting start mode: 1")
                    // apply writes asynchronously. A read right afterwards still sees the new
                    // value through the same SharedPreferences instance.
                    settings.sharedPreferences.edit().putInt("text_size", 1).apply()
                } else {
                    // Any id other than radBtnLargeText, including -1 from a cleared group, stores
                    // 0.
                    val settings = viewModel.userSettingsManager.getUserSettings()
                    Logger.i("stgTextSize", "setting start mode: 0")
                    settings.sharedPreferences.edit().putInt("text_size", 0).apply()
                }
            }
        }
    }
}
