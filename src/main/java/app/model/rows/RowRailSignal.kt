/*
 * A signal row: it passes the shared point data to PointItem, exposes the switch bitmaps as items,
 * and builds its description once, in init, from the point's elRailSignal records.
 */
package app.model.rows

import android.graphics.Bitmap
import android.location.Location
import app.nightmode.ui.HeaderDataTemp
import cz.melterel.etd.xmlttp.model.ELRailSignalRecord
import cz.melterel.etd.xmlttp.model.Point
import cz.melterel.etd.xmlttp.model.row.ColumnBrake

class RowRailSignal(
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
    ttpPoint: Point,
    speed: String,
    listOfSwitches: ArrayList<Bitmap>,
    brakePercentD: ColumnBrake?,
    trackInfo: TracksInfo?
) : PointItem(
    index, name, kmPosition, headerData, speedometer, hasSpeedLimit, qualifier,
    displaySettings, signalState, location, stationType, ttpPoint,
    speed, brakePercentD, trackInfo
) {
    val items: List<Bitmap>? = listOfSwitches
    val signalText: String
    override val name: String
        get() = pointName
    override val description: String
        get() = signalText

    init {
        // Signal codes whose signs are left out of the text
        val excludedSigns: List<String> = listOf("10", "16", "17", "12", "13", "18", "21", "20", "15", "19", "1", "2")
        val signBuilder = StringBuilder()
        val records = ttpPoint.elRailSignal?.records
        if (records != null) {
            for (railSignalRecord: ELRailSignalRecord in records) {
                // A record adds its sign only if its code is outside the excluded list and the
                // sign is non-null; signs join in record order with no separator, so codes 5, 10,
                // 7 with signs A, B, C give AC.
                if (!excludedSigns.contains(railSignalRecord.signalCode) && railSignalRecord.signalSign != null) {
                    signBuilder.append(railSignalRecord.signalSign)
                }
            }
        }
        // The note of the first record with code 10 goes after the signs, even though that code's
        // sign is excluded; with no such record or a null note nothing is added, so AC with note x
        // becomes ACx.
        val noteRecord = ttpPoint.elRailSignal?.records?.firstOrNull { it.signalCode == "10" }
        val appendable = signBuilder.append(noteRecord?.signalNote ?: "").toString()
        this.signalText = appendable
    }
}
