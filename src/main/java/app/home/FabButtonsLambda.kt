/*
 * Holds the button state, the expanded flag and the click callback, and on invoke passes them
 * unchanged to SharedUtils.ListContent inside the composer's compose block.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.compose
import app.ui.common2.SharedUtils

class FabButtonsLambda(
    val buttonsState: DisplayButtonsState,
    val expanded: Boolean,
    val onFabClick: (Any?) -> Unit,
    val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        SharedUtils.ListContent(buttonsState, expanded, onFabClick)
    }
}
