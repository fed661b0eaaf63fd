/*
 * Maps a switch value onto one of two settings chosen by kind.
 */
package app.settings.callbacks

import androidx.compose.runtime.MutableState
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import app.model.rows.VisualType as XmlVisual

class XmlVisualSetter(
    private val viewModel: SettingsFragmentViewModel?,
    private val state: MutableState<Any>,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        when (kind) {
            0 -> {
                // true selects NORMAL and false selects PDF. The value is read back from state and
                // passed to setVisualMode, which requires a non-null viewModel in this branch.
                state.value = if (p1) XmlVisual.NORMAL else XmlVisual.PDF
                val current = state.value as XmlVisual
                viewModel!!.setVisualMode(current)
            }

            else -> {
                // Other kinds store the raw Boolean and call setStgCisticiPritlak only when
                // viewModel is non-null.
                state.value = p1
                viewModel?.setStgCisticiPritlak(p1)
            }
        }
    }
}
