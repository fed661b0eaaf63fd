/*
 * Invoking sends toggleValue the item together with the opposite of its captured checked state.
 */
package app.spo.ui

import actions.ItemsAction
import spo.model.SpoTrackline

class ToggleItemSelectAction(
    private val itemsAction: ItemsAction,
    private val checked: Boolean,
    private val item: SpoTrackline,
) : Function0<Unit> {

    override fun invoke() {
        return itemsAction.toggleValue(!checked, item);
    }
}
