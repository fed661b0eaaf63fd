/*
 * Renders the search submit button, a small FAB or the SPO XML dialog depending on kind, casting
 * the two stored values to that composable's state and action types.
 */
package app.search.screen

import androidx.compose.runtime.Composable
import app.dialogs.BindingHelper
import app.trainsearch.ui.UiUtils
import app.ui.common2.SharedUtils
import app.stations.MenuItem2
import ui.spo.SPOXMLDialogState
import ui.spo.SpoXmlDialogActions

class ComposeRenderAction(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                UiUtils.SearchSubmitButton(
                    state = first as SearchScreenState,
                    actions = second as SearchScreenActions
                )
            }
            1 -> {
                SharedUtils.SmallFab(
                    type = first as MenuItem2,
                    onFabClick = second as (MenuItem2) -> Unit
                )
            }
            else -> {
                BindingHelper.SpoXmlDialog(
                    state = first as SPOXMLDialogState,
                    actions = second as SpoXmlDialogActions
                )
            }
        }
    }
}
