/*
 * Handles three callbacks chosen by variant: two settings switches that take a Boolean, and a
 * LazyColumn content builder that takes a LazyListScope. The switch branches write the Compose
 * state first and then call the view model. The list branch registers one lazy item for each
 * element of the captured list.
 */
package app.settings.callbacks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.model.rows.DetailCallbacks
import app.station.ListItemAccessor
import app.station.StationRowContent
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * Callbacks of the settings screen and of the station list.
 *
 * Discriminator [variant]:
 *   0 = side panel sort order: first = SettingsFragmentViewModel, second = MutableState (isSortPanel)
 *   1 = first = SettingsFragmentViewModel (nullable), second = MutableState (isHraniceNavratuZeSireTratiSet)
 *   2 = LazyColumn content: first = filtered list, second = redrawStation callback
 */
class SettingsListCallback(
    private val first: Any?,
    private val variant: Int,
    private val second: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        if (variant == 0) {
            val b = p1 as Boolean
            @Suppress("UNCHECKED_CAST")
            val isSortPanel = second as MutableState<Any?>
            val viewModel = first as SettingsFragmentViewModel
            // true stores DetailCallbacks.ASC and false stores DSC, in both the state and
            // setPanelSortOrder, so the panel order and the UI stay in step.
            if (b) {
                isSortPanel.value = DetailCallbacks.ASC
                viewModel.setPanelSortOrder(DetailCallbacks.ASC)
            } else {
                isSortPanel.value = DetailCallbacks.DSC
                viewModel.setPanelSortOrder(DetailCallbacks.DSC)
            }
        } else if (variant == 1) {
            val b = p1 as Boolean
            @Suppress("UNCHECKED_CAST")
            val isHraniceNavratuZeSireTratiSet = second as MutableState<Any?>
            isHraniceNavratuZeSireTratiSet.value = b
            // The view model may be null; then only the state changes and setHranicaProNavrat is
            // not called.
            val viewModel = first as SettingsFragmentViewModel?
            viewModel?.setHranicaProNavrat(b)
        } else {
            val lazyListScope = p1 as LazyListScope
            @Suppress("UNCHECKED_CAST")
            val filteredList = first as List<Any?>
            @Suppress("UNCHECKED_CAST")
            val redrawStation = second as (Any?) -> Unit
            // The size is read once, when the items are registered, and an empty list registers
            // zero items. Items have no key, so Compose identifies them by position. Each item's
            // content comes from a StationRowContent built from the same list and the
            // redrawStation callback.
            val size = filteredList.size
            @Suppress("UNCHECKED_CAST")
            lazyListScope.items(
                count = size,
                key = null,
                contentType = ListItemAccessor(0, filteredList),
                itemContent = { index -> StationRowContent(filteredList, redrawStation, 0)(this, index) },
            )
        }
    }

}
