/*
 * Bundles a station's TAB3a and TAB3b lists with an untyped pair of extra data.
 */
package app.stations

import cz.melterel.etd.xmlttp.model.TTPTAB3a
import cz.melterel.etd.xmlttp.model.TTPTAB3b

data class StationInfoWrapper(
    val tab3a: List<TTPTAB3a>,
    val tab3b: List<TTPTAB3b>,
    val additionalData: Pair<*, *>
)
