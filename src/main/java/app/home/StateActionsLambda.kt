/*
 * On invoke, forwards the stored state, the enabled flag and the actions callback to
 * SharedUtils.AdaptiveContent inside the composer's compose block.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.compose
import app.ui.common2.SharedUtils

class StateActionsLambda(
    val state: DisplayButtonsState,
    val enabled: Boolean,
    val actions: (Any?) -> Unit,
    val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        SharedUtils.AdaptiveContent(state, enabled, actions)
    }
}
