/*
 * Stores one track row's arguments and redraws it through TrackItemRow when invoked with a
 * Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spo.ui

import actions.ItemsAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import util.TrackItemRow
import spo.model.SpoTrackline

class ItemComposeLambda(
    private val item: SpoTrackline,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val itemsAction: ItemsAction,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, arg: Int) {
        // enabled feeds showDetails and visible feeds visited; the saved changed flags get their
        // lowest bit set before updateChangedFlags.
        TrackItemRow(spoTrackline = item, showDetails = enabled, visited = visible, actions = itemsAction, composer, updateChangedFlags(changed or 1));
    }
}
