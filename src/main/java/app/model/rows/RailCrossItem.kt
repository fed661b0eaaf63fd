/*
 * Row for a rail crossing: forwards the point data to PointItem and adds the crossing's pictures
 * with text, its symbol records, an animation flag and a selection flag, while replacing the
 * inherited title and description.
 */
package app.model.rows

import android.location.Location
import app.nightmode.ui.HeaderDataTemp
import cz.melterel.etd.xmlttp.model.Pictogram
import cz.melterel.etd.xmlttp.model.Point
import cz.melterel.etd.xmlttp.model.row.ColumnBrake
import spo.model.SpoRecord

class RailCrossItem(
    index: Int,
    name: String,
    kmPosition: String,
    qualifier: String,
    stationType: HeaderDataTemp?,
    speedometer: Speedometer,
    isStationItem: Boolean,
    signalState: RowXmlVisualData,
    stateInfo: PositionInList?,
    location: Location,
    sortKey: Int,
    val ttpImagesWithText : List<TtpImageText>,
    point: Point,
    speed: String,
    var isAnimating: Boolean,
    column: ColumnBrake?,
    trackNumber: TracksInfo?,
    val crossSymbols: List<SpoRecord>?
) : PointItem(
    index = index,
    name = name,
    kmPosition = kmPosition,
    stationType = stationType,
    speedometer = speedometer,
    isStationItem = isStationItem,
    signalState = signalState,
    stateInfo = stateInfo,
    location = location,
    sortKey = sortKey,
    point = point,
    qualifier = qualifier,
    speed = speed,
    column = column,
    trackNumber = trackNumber
) {

    /**
     * Empty when the point has no crossing or the crossing has no name.
     */
    val railCrossName: String = point.railCross?.name ?: ""

    /** The crossing is in the list of crossings out of operation (drawn with a yellow border). */
    val hasYellowBorder: Boolean
        get() = isAnimating

    /** The driver marked this crossing; kept per train by app.crossing.CrossingOPController. */
    var selected: Boolean = false

    /**
     * Returns the constructor name rather than the inherited info text, so this row's title does
     * not show the text PointItem builds.
     */
    override fun getTitle(): String {
        return name
    }

    override val description: String
        get() = railCrossName
}
