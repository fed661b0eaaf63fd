/*
 * Station row of the route list: it keeps the row's columns, times, alert-distance settings, notes
 * and optional TTP, and forwards the shared row fields to RailItem, always with isStationItem
 * false. Two rows are equal when index, key and name column match, and hashCode mixes the same
 * three values. Location helpers measure from a fresh copy of the station's coordinates, image
 * checks test the front pictogram id of the name column, and the companion writes remote distance
 * values into the alert settings.
 */
package app.model.rows

import android.location.Location
import app.nightmode.ui.HeaderDataTemp
import app.route.StationBoundaryRange
import cz.melterel.etd.model.network.response.StationData
import cz.melterel.etd.xmlttp.entity.RowXmlItemStation.CameraData
import cz.melterel.etd.xmlttp.model.Pictogram
import cz.melterel.etd.xmlttp.model.SpecialSymbol
import cz.melterel.etd.xmlttp.model.TTP
import cz.melterel.etd.xmlttp.model.row.ColumnBrake
import cz.melterel.etd.xmlttp.model.row.NoteData

class StationItem(
    index: Int,
    kmPosition: String,
    stationType: HeaderDataTemp?,
    speedometer: Speedometer,
    qualifier: String,
    val key: String,
    @JvmField
    val columns: RowXmlColumns,
    location: Location,
    val stationDetails: RowTimes,
    val alertDistances: RowStationData,
    signalState: RowXmlVisualData,
    val remoteData: ArrayList<NoteData>?,
    val ttp: TTP?,
    stateInfo: PositionInList?,
    sortKey: Int,
    speed: String,
    column: ColumnBrake?,
    trackNumber: TracksInfo?
) : RailItem(
    index = index,
    kmPosition = kmPosition,
    stationType = stationType,
    speedometer = speedometer,
    isStationItem = false,
    signalState = signalState,
    stateInfo = stateInfo,
    location = location,
    symbols = ArrayList(),
    sortKey = sortKey,
    column = column,
    speed = speed,
    qualifier = qualifier,
    trackNumber = trackNumber
) {

    var cameraData: CameraData? = null
    val extraImages: ArrayList<Pictogram> = ArrayList()

    /**
     * Computed once: true only when ttp is present and its ttptaB3a is non-empty; a null ttp or a
     * null list gives false.
     */
    @JvmField
    val hasTtpImages: Boolean = ttp?.ttptaB3a?.isNotEmpty() == true

    var _flags: AdditionalStationType = AdditionalStationType(false, false, false)

    /**
     * Starts with the station's name and both bounds at 0.
     */
    var checkName: StationBoundaryRange = StationBoundaryRange(columns.columnName.nameText, 0, 0)

    /** The ids of the SPO records that start at this station, and of those shown in the side panel. */
    var visibleItems: List<String> = emptyList()
    var hiddenItems: List<String> = emptyList()

    /**
     * Replaces RailItem's empty default, so the records listed as starting here come from
     * visibleItems.
     */
    override val secondaryList: List<String>
        get() = visibleItems

    /** The station's info text from the backend (StationInfo "stationInfo"), if any. */
    val extraInfo: String?
        get() = columns.columnName.additionalData.ifEmpty { null }

    val highlightState: RowXmlVisualData
        get() = signalState

    /** Set by nothing in the row builder: no green row is drawn unless a row is marked. */
    var isGreen: Boolean = false

    fun isGreenRow(): Boolean = isGreen

    /** The locations of the route's points passed since the previous shown station. */
    val pickTogram: ArrayList<Location> = ArrayList()

    /** The last station shown on the route. */
    var isLastStation: Boolean = false

    fun hasSpecialFrontImage(): Boolean = isSpecialImage

    fun hasValidFrontImage(): Boolean = isValidImage

    override fun getTitle(): String {
        return columns.columnName.nameText
    }

    /**
     * Only latitude and longitude are copied, so any altitude is ignored; the metre distance is
     * truncated, so 152.9 becomes 152.
     */
    fun distanceTo(location: Location): Int {
        val from: Location = this.location
        val to = Location("")
        to.latitude = from.latitude
        to.longitude = from.longitude
        return to.distanceTo(location).toInt()
    }

    fun getDisplayName(): String {
        return columns.columnName.nameText
    }

    val isAlertActive: Boolean
        get() = alertDistances.obligationStatus.isDepartureConfirm

    /**
     * Compares only index, key and name column; since index is a var in RailItem, changing it
     * after insertion into a hash set changes both equality and hash.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) return false
        val item = (obj as? StationItem) ?: return false
        val indexEqual = index == item.index
        val keyEqual = key == item.key
        val nameEqual = columns.columnName == item.columns.columnName
        return indexEqual && keyEqual && nameEqual
    }

    /**
     * True only when a current location exists and the new fix is strictly farther from the
     * station; equal distances or a null current location give false.
     */
    fun isMovingAway(locationNew: Location, currentLocation: Location?): Boolean {
        var result = false
        currentLocation?.let { currentLocation ->
            val loc = Location("")
            loc.latitude = location.latitude
            loc.longitude = location.longitude
            result = loc.distanceTo(locationNew) > loc.distanceTo(currentLocation)
        }
        return result
    }

    /**
     * With a null front pictogram this is true and isSpecialImage false; otherwise the two are
     * always opposite.
     */
    val isValidImage: Boolean
        get() = columns.columnName.isImgFront?.id != "6"

    /**
     * Pending means departure is not yet confirmed and at least one of the manual or regular
     * report obligations is set.
     */
    fun isAlertPending(): Boolean {
        val sav = alertDistances.obligationStatus
        return sav.isDepartureConfirm.not() && (sav.isManuallyReportObligation || sav.isReportObligation)
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + key.hashCode()
        result = 31 * result + columns.columnName.hashCode()
        return result
    }

    val isSpecialImage: Boolean
        get() = columns.columnName.isImgFront?.id == "6"

    /**
     * Checks up to three pictograms, departure front, stay time and arrival front, and returns on
     * the first whose day or night file name contains symbolName, case-sensitive; a missing file
     * name is treated as empty.
     */
    fun matchesSpecialSymbol(specialSymbol: SpecialSymbol): Boolean {
        val symbolName = specialSymbol.symbolName
        val pictograms: MutableList<Pictogram> = ArrayList()
        columns.columnDeparture.isImgFront?.let { pictograms.add(it) }
        columns.columnStayTime.img?.let { pictograms.add(it) }
        columns.columnArrival.isImgFront?.let { pictograms.add(it) }

        for (pictogram: Pictogram in pictograms) {
            val dayFile = pictogram.dayModeFile ?: ""
            val nightFile = pictogram.nightModeFile ?: ""
            if (dayFile.contains(symbolName, ignoreCase = false)) return true
            if (nightFile.contains(symbolName, ignoreCase = false)) return true
        }
        return false
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Station item: ")
        sb.append(columns.columnName.nameText)
        sb.append(" on km: ")
        sb.append(columns.columnKmPosition.kmPositionText)
        return sb.toString()
    }

    companion object {

        /**
         * Uses the first StationData whose key matches; if none does, nothing changes. Only
         * "distanceAlert" and "distanceNextLine" set a range and any other key is ignored; a value
         * such as "250" becomes 250, while "250m" throws in parseInt.
         */
        fun applyStationDataDistance(key: String, stationRemoteData: List<StationData>, stationItem: StationItem) {
            val data: StationData = stationRemoteData.firstOrNull { it.key == key } ?: return

            val isDistanceAlert = key == "distanceAlert"
            val config = stationItem.alertDistances

            when {
                isDistanceAlert -> try {
                    config.stationAlertRange = Integer.parseInt(data.value)
                } catch (e: Exception) {
                    // an unparsable value leaves the current range unchanged
                }
                key == "distanceNextLine" -> try {
                    config.stationBorderRange = Integer.parseInt(data.value)
                } catch (e: Exception) {
                    // an unparsable value leaves the current range unchanged
                }
            }
        }
    }

}
