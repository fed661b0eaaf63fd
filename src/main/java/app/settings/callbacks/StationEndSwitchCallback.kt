package app.settings.callbacks

import androidx.compose.runtime.MutableState
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * Switch callbacks of the settings screen.
 *
 * Discriminator [variant]:
 *   0 = sets the state (isKonecObvoduStaniceSet), then viewModel.setKonecObvoduStanice(b)
 *   1 = sets the state (isZastavkySet), then viewModel.setZastavky(b)
 */
class StationEndSwitchCallback(
    private val viewModel: SettingsFragmentViewModel?,
    private val stateVal: MutableState<Any?>,
    private val variant: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Throws ClassCastException for a non-Boolean argument before any state changes.
        val b = p1 as Boolean
        if (variant == 0) {
            stateVal.value = b
            viewModel?.setKonecObvoduStanice(b)
        } else {
            stateVal.value = b
            viewModel?.setZastavky(b)
        }
    }

}

// The view model's setters under the names this callback calls: the stops (stg_zastavky) and the end
// of the station's platforms and stopping places (stg_konec_nastupist_a_mista_zastaveni).
private fun SettingsFragmentViewModel.setZastavky(value: Boolean) = setStgZastavky(value)
private fun SettingsFragmentViewModel.setKonecObvoduStanice(value: Boolean) = setStopEnabled(value)
