package app.model.rows

import android.location.Location
import app.nightmode.ui.HeaderDataTemp
import helpers.BindingHelper
import cz.melterel.etd.xmlttp.model.Pictogram
import cz.melterel.etd.xmlttp.model.row.ColumnBrake
import spo.model.SpoRecord

abstract class RailItem(
    var index: Int,
    @JvmField
    val kmPosition: String,
    val stationType: HeaderDataTemp?,
    val speedometer: Speedometer,
    val isStationItem: Boolean,
    val signalState: RowXmlVisualData,
    val stateInfo: PositionInList?,
    val location: Location,
    val symbols: ArrayList<Location>,
    val sortKey: Int,
    val column: ColumnBrake?,
    val speed: String,
    val qualifier: String,
    val trackNumber: TracksInfo?
) {

    var number: Int = 0
    /**
     * Computed once at construction, so it is never recomputed from kmPosition.
     */
    val stripped: String = BindingHelper.formatKmPosition(kmPosition)

    val emptyStack: List<Any> = emptyList()

    /**
     * stack starts as its own empty ArrayList, while visibleStack and concurrentPoints start out
     * sharing the single emptyStack instance.
     */
    var stack: List<Any> = ArrayList()
    var visibleStack: List<Any> = emptyStack
    var concurrentPoints: List<Any> = emptyStack

    /**
     * Every item starts with both display flags set until real settings are assigned.
     */
    var settings: DisplaySettings = DisplaySettings(true, true)

    var isShowWarning: Boolean = false
    var linkedStation: StationItem? = null

    var isExpanded: Boolean = false

    /** The row lies on a D3 (regional-line) section; the rows switch their layout by it. */
    var isVisible: Boolean = false

    /** The SPO records that end at this row, listed under it. */
    var pendingList: MutableList<SpoRecord> = mutableListOf()

    /** The row is drawn with the squiggle (it lies past a station with the special front pictogram). */
    val hasSpeedLimit: Boolean
        get() = isStationItem

    val trackInfo: TracksInfo?
        get() = trackNumber

    /** The SPO records that start at this row (a divider parts them from those that end here). */
    open val secondaryList: List<String>
        get() = emptyList()

    fun describe(): String = "$kmPosition ${getTitle()}"

    abstract fun getTitle(): String
}
