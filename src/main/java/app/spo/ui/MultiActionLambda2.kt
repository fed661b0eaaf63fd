/*
 * Saves the arguments for one of two composables and redraws it when invoked with a Composer. The
 * constructor used fixes id: the SpoTrackline constructor sets 0 and draws TrackItemRow, and the
 * other sets 1 and draws OpenButton. captured and action hold different types per id, and invoke
 * casts them back to match.
 */
package app.spo.ui

import actions.ItemsAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import util.OpenButton
import util.TrackItemRow
import spo.model.SpoTrackline

// Restarts either a track row or the open button; id selects which one.
class MultiActionLambda2 : Function2<Composer, Int, Unit> {
    private val id: Int
    private val captured: Any
    private val enabled: Boolean
    private val visible: Boolean
    /**
     * Holds an ItemsAction when id is 0 and a DialogAndShareAction when id is 1.
     */
    private val action: Any
    private val changed: Int

    constructor(item: SpoTrackline, enabled: Boolean, visible: Boolean, itemsAction: ItemsAction, changed: Int) {
        id = 0
        captured = item
        this.enabled = enabled
        this.visible = visible
        action = itemsAction
        this.changed = changed
    }

    constructor(enabled: Boolean, visible: Boolean, onClick: DialogAndShareAction, changed: Int) {
        id = 1
        // Button label
        captured = "Otevřít"
        this.enabled = enabled
        this.visible = visible
        action = onClick
        this.changed = changed
    }

    override fun invoke(composer: Composer, arg: Int) {
        when (id) {
            0 -> TrackItemRow(captured as SpoTrackline, enabled, visible, action as ItemsAction, composer, updateChangedFlags(changed or 1))
            else -> OpenButton(enabled, visible, action as DialogAndShareAction, composer, updateChangedFlags(changed or 1))
        }
    }
}
