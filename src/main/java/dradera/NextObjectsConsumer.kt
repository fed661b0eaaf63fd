/*
 * Index 0 fills the first recycler with the next objects from a MapItem list. Any other index
 * removes a crossing row from the side panel.
 */
package dradera

import app.model.rows.RailCrossItem
import app.map.items.MapItem

class NextObjectsConsumer(private val fragment: JalvoTroReverseFragment, private val switchIndex: Int) : Function1<Any?, Unit> { override fun invoke(p1: Any?) { when (switchIndex) { 0 -> {
                // The value must be non-null here, because !! throws otherwise. The other branch
                // skips null instead.
                fragment.trainSidePanelController?.setupNextObjects(fragment.requireContext(), fragment.binding.recyclerFirst, (p1!!) as ArrayList<MapItem>)
            }
            else -> {
    p1?.let {
        fragment.trainSidePanelController?.removeItemForCrossing(it as RailCrossItem)
    }
            }
        } } }
