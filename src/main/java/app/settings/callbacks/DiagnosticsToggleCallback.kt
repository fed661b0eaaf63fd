/*
 * Mirrors a diagnostics switch. The Compose state is set first, so the UI follows the choice even
 * when viewModel is null and setDiagnostikaEnabled is skipped.
 */
package app.settings.callbacks

import androidx.compose.runtime.MutableState
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

class DiagnosticsToggleCallback(
    private val viewModel: SettingsFragmentViewModel?,
    private val diagnosticsState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(diagnostics: Boolean) {
        diagnosticsState.value = diagnostics
        viewModel?.setDiagnostikaEnabled(diagnostics)
    }
}
