/*
 * Calls toggleValue with the item and the negation of the checked value captured at construction.
 */
package app.spo.ui

import actions.ItemsAction
import spo.model.SpoTrackline

class ToggleItemValueAction(
    private val itemsAction: ItemsAction,
    private val checked: Boolean,
    private val item: SpoTrackline,
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        return itemsAction.toggleValue(!checked, item);
    }
}
