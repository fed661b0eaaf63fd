package app.stations

import androidx.appcompat.app.u_2
import app.vv.ui.NextStationData
import app.model.rows.RailItem
import app.model.rows.StationItem
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.RowFormatter
import java.util.concurrent.CopyOnWriteArrayList

// Tracks the current XML row: highlights it, removes the highlight from the previously
// highlighted rows, collects every redrawn row and publishes the current row to the live data.
class CurrentRowManager(
    val allRows: List<RailItem>,
    val xmlRowRedrawer: XmlRowRedrawer,
    val currentRowLiveData: NextStationData,
    selectFirst: Boolean,
    kmPosition: String
) {
    var frozen: Boolean = false
    var previousRow: RailItem? = null
    /**
     * Rows are added without a check, so a row can appear several times; remove drops only its
     * first occurrence.
     */
    val highlightedRows = CopyOnWriteArrayList<RailItem>()
    var lastSelectedRow: RailItem? = null
    var selectedRow: RailItem? = null

    /**
     * The km match runs first, but selectFirst then overrides it. For example, with a match on the
     * third row and selectFirst true, the first row ends up current.
     */
    init {
        if (kmPosition.isNotEmpty()) {
            Logger.i("CurrentRowManager", "searching for item with kmPosition: $kmPosition")
            val item = allRows.find { it.kmPosition == kmPosition }
            if (item != null) {
                Logger.i("CurrentRowManager", "found - setting: row with km" + item.kmPosition + " as current: ")
                setCurrentRow(item)
            }
        }
        if (allRows.isNotEmpty() && selectFirst) {
            setCurrentRow(allRows.first())
        }
    }

    /**
     * Only the alert flags of StationItem rows are cleared. The isHighLight flags are left as they
     * are.
     */
    fun clearHighlightFlags() {
        val allRows2 = allRows
        val arrayList = ArrayList<StationItem>()
        for (element in allRows2) {
            if (element is StationItem) arrayList.add(element)
        }
        val list3 = ArrayList<StationItem>()
        for (element in arrayList) {
            if (element.alertDistances.isAlertActive) {
                list3.add(element)
            }
        }
        list3.forEach { it.alertDistances.isAlertActive = false }
    }

    fun removeHighlight(rowXmlItem: RailItem) {
        try {
            highlightedRows.remove(rowXmlItem)
        } catch (e: Exception) {
            u_2.t("Exception ", e.message, Logger, "CurrentRowManager")
        }
    }

    fun setCurrentRow(rowXmlStation: RailItem) {
        if (frozen) return
        // Setting the already selected row again does nothing: no live data update and no redraw.
        if (selectedRow != rowXmlStation) {
            Logger.i("CurrentRowManager", "setCurrentRow called with item on km: " + rowXmlStation.kmPosition)
            selectedRow = rowXmlStation

            val nextStationData = currentRowLiveData
            // Here previousRow gets the row selected before this call.
            previousRow = lastSelectedRow
            // Publishes the first qualifier in insertion order, or null when the set is empty. The
            // cast throws if the qualifier is not a LinkedHashSet.
            nextStationData.xmlStationIndexData.j(
                (rowXmlStation.trackInfo.displaySettings.qualifier as LinkedHashSet<Int>).firstOrNull()
            )
            nextStationData.xmlStationData.j(rowXmlStation)

            lastSelectedRow = rowXmlStation
            val list2 = allRows
            val result = ArrayList<RailItem>()
            for (obj in list2) {
                if (obj.visibleItems.isHighLight) {
                    result.add(obj)
                }
            }
            Logger.i(
                "CurrentRowManager",
                "unHighlightPreviousRows called - affected rows: " + result.joinToString(transform = RowFormatter(1))
            )
            // Every highlighted row, possibly including the new one, loses both the highlight and
            // the departure highlight and is redrawn before the current row is highlighted.
            result.forEach { rowItem ->
                rowItem.visibleItems.isHighLight = false
                rowItem.visibleItems.isDepartureHighLight = false
                highlightedRows.add(rowItem)
                xmlRowRedrawer.redraw(rowItem)
            }

            Logger.i("CurrentRowManager", "highlightCurrentRow called")
            // Never null here, since it was set to rowXmlStation above.
            lastSelectedRow?.run {
                visibleItems.isHighLight = true
                val mutableList = highlightedRows
                mutableList.add(this)
                xmlRowRedrawer.redraw(this)
            }
        }
    }
}
