/*
 * Index 0 stores a list of crossing items as the track objects. Any other index builds the
 * objects-in-distance list in the second recycler from a MapItem list.
 */
package dradera

import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2
import app.model.rows.RailCrossItem
import app.map.items.MapItem

class ObjectsInDistanceConsumer(private val fragment: JalvoTroFragmentV2, private val switchIndex: Int) : Function1<Any?, Unit> { override fun invoke(p1: Any?) { when (switchIndex) { 0 -> {
                p1?.let {
                    fragment.jalvoTroViewModel.trackLiveData.trackObjects.setValue(it as List<RailCrossItem>)
                }
            }
            else -> {
    fragment.trainSidePanelController?.setupObjectsInDistance(fragment.binding.recyclerSecond, p1 as ArrayList<MapItem>)
    // Raising the label after the setup keeps it drawn above its sibling views.
    fragment.binding.labelView.bringToFront()
            }
        } } }
