package app.settings.callbacks

import androidx.compose.runtime.MutableState
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * Switch callbacks of the settings screen.
 *
 * Discriminator [variant]:
 *   0 = sets the state (isNavesidlaAutomatickehoBlokuSet), then viewModel.setNavesidlaAutomatickehoBloku(b)
 *   1 = sets the state (isNavesidlaProElektrickyProvozSet), then viewModel.setNavesidlaProElektrickyProvoz(b)
 */
class AutoBlockSwitchCallback(
    private val viewModel: SettingsFragmentViewModel?,
    private val stateVal: MutableState<Any?>,
    private val variant: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Throws ClassCastException for a non-Boolean argument before any state changes.
        val b1 = p1 as Boolean
        if (variant == 0) {
            stateVal.value = b1
            viewModel?.setStgBlocks(b1)
        } else {
            stateVal.value = b1
            viewModel?.setStgElectric(b1)
        }
    }

}
