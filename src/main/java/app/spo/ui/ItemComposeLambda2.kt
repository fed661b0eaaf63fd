/*
 * Stores a track's arguments and redraws TrackItemDetails with them when invoked with a Composer.
 */
package app.spo.ui

import actions.ItemsAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import util.TrackItemDetails
import spo.model.SpoTrackline

class ItemComposeLambda2(
    private val item: SpoTrackline,
    private val enabled: Boolean,
    private val itemsAction: ItemsAction,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, arg: Int) {
        // enabled is passed as dismissAlert, not as an enabled state.
        TrackItemDetails(spoTrackline = item, dismissAlert = enabled, actions = itemsAction, composer, updateChangedFlags(changed or 1));
    }
}
