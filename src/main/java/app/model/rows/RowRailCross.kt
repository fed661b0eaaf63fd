/*
 * A crossing row: it passes the shared point data to PointItem, keeps the image-and-text list and
 * the SPO records exactly as given, and takes its description from the crossing name stored on the
 * point.
 */
package app.model.rows

import android.location.Location
import app.nightmode.ui.HeaderDataTemp
import cz.melterel.etd.xmlttp.model.Point
import cz.melterel.etd.xmlttp.model.row.ColumnBrake
import spo.model.SpoRecord

class RowRailCross(
    index: Int,
    name: String,
    kmPosition: String,
    headerData: HeaderDataTemp?,
    speedometer: Speedometer,
    hasSpeedLimit: Boolean,
    qualifier: String,
    displaySettings: RowXmlVisualData,
    signalState: PositionInList?,
    location: Location,
    stationType: Int,
    ttpImagesWithText: List<TtpImageText>,
    ttpPoint: Point,
    speed: String,
    brakePercentD: ColumnBrake?,
    trackInfo: TracksInfo?,
    items: List<SpoRecord>?
) : PointItem(
    index, name, kmPosition, headerData, speedometer, hasSpeedLimit, qualifier,
    displaySettings, signalState, location, stationType, ttpPoint,
    speed, brakePercentD, trackInfo
) {
    val ttpImagesWithText: List<TtpImageText> = ttpImagesWithText
    val items: List<SpoRecord>? = items

    /** The point of the row, whose SPO records decide whether it is shown as an SPO row. */
    val spo: Point
        get() = point
    override val name: String
        get() = pointName
    /**
     * Read once at construction; it is an empty string when the point has no railCross or that
     * crossing's name is null.
     */
    override val description: String =  ttpPoint.railCross?.name ?: ""
}
