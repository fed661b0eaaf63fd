/*
 * Index 0 passes a non-null GPS Location to the side panel. Any other index logs and appends one
 * track section to the view model.
 */
package dradera

import android.location.Location
import android.util.Log
import sectionac.SectionAcCollector as TrackSection

class LocationConsumer(private val fragment: JalvoTroReverseFragment, private val switchIndex: Int) : Function1<Any?, Unit> { override fun invoke(p1: Any?) { when (switchIndex) { 0 -> {
                p1?.let {
                    fragment.trainSidePanelController?.onGpsLocation(it as Location)
                }
            }
            else -> {
                // Null is not skipped here, and the cast to the non-null section type fails on a
                // null value.
                p1.let {
                    Log.d("setSectionFun", "called from fragment reversed")
                    fragment.jalvoTroViewModel.addSection(it as TrackSection)
                }
            }
        } } }
