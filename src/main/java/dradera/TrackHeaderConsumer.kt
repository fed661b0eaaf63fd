/*
 * Index 0 redraws one station in the view model. Any other index formats a string as a km position
 * and shows it in the label view. Both branches skip null.
 */
package dradera

import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2
import helpers.BindingHelper.formatKmPosition as formatLabel
import app.model.rows.StationItem

class TrackHeaderConsumer(private val fragment: JalvoTroFragmentV2, private val switchIndex: Int) : Function1<Any?, Unit> { override fun invoke(p1: Any?) { when (switchIndex) { 0 -> {
                p1?.let {
                    fragment.jalvoTroViewModel.redrawStation(it as StationItem)
                }
            }
            else -> {
    p1?.let {
        fragment.binding.labelView.run {
            text = formatLabel(it as String)
        }
    }
            }
        } } }
