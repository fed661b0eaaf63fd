package app.settings.callbacks

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.map4.ActivityType
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.model.logger.Logger

/**
 * Switch callbacks of the settings screen.
 *
 * Discriminator [variant]:
 *   0 = side panel type: stores the chosen [ActivityType] in the state and in "stg_side_panel_type"
 *   1 = sets the state, then viewModel.setHradlaAndHlasky(b)
 *   2 = sets the state, then viewModel.setUsekovyDelic(b)
 */
class SettingsSwitchCallback(
    private val viewModel: SettingsFragmentViewModel?,
    private val delegate: MutableState<Any?>,
    private val variant: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The argument must be a Boolean. Any other value throws ClassCastException before the
        // state changes.
        val b = p1 as Boolean
        when (variant) {
            0 -> {
                delegate.value = if (b) ActivityType.CARGO else ActivityType.SIDE_PANEL
                // Variant 0 needs a non-null viewModel. With null, this throws after the state
                // above was already set.
                val panelSettings = viewModel!!.settings.panelPrefs.value
                // The stored int comes from the state just set: CARGO gives 1 and SIDE_PANEL gives
                // 0, so a true switch stores 1.
                val type = if (delegate.value == ActivityType.CARGO) 1 else 0
                Logger.i("stgSidePanel", "setting sort panel: $type")
                val prefs: SharedPreferences = panelSettings.preferences
                val editor = prefs.edit()
                editor.putInt("stg_side_panel_type", type)
                // apply() commits to memory at once and writes to disk in the background.
                editor.apply()
            }
            1 -> {
                delegate.value = b
                viewModel?.setStgHradlaAHlasky(b)
            }
            else -> {
                delegate.value = b
                viewModel?.setUsekovyDelicEnabled(b)
            }
        }
    }

}
