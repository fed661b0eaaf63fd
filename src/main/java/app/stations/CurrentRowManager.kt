/*
 * Keeps one current row out of allRows and mirrors it into the NextStationData holders. All
 * changes go through setCurrentRow, which does nothing while frozen is set. Otherwise it pushes
 * the row and its numeric qualifier to the live data, strips isHighLight from every row,
 * highlights the new row and records each refreshed row in highlightedRows for later redraws. The
 * constructor may pick a first current row, and clearHighlight drops the selection so that the
 * next setCurrentRow always applies.
 */
package app.stations

import app.vv.ui.NextStationData
import app.model.rows.RailItem
import app.model.rows.StationItem
import cz.melterel.etd.model.logger.Logger
import control.RowRedrawer as XmlRowRedrawer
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
    /**
     * While true, setCurrentRow returns at once, so the current row and the highlights stay as
     * they are. The alert observer sets it for any alert type other than NONE.
     */
    var frozen: Boolean = false
    /**
     * Row that was current before the latest change; it is copied from lastSelectedRow just before
     * that field is overwritten.
     */
    var previousRow: RailItem? = null
    /**
     * Every row refreshed by setCurrentRow is appended here without a duplicate check. A row
     * highlighted twice therefore appears twice and is redrawn twice by redrawItemsInStack. The
     * copy-on-write list can be iterated while rows are added or removed.
     */
    val highlightedRows = CopyOnWriteArrayList<RailItem>()
    var lastSelectedRow: RailItem? = null
    /**
     * setCurrentRow compares against this field to skip repeated calls for the same row.
     * clearHighlight resets it to null, while lastSelectedRow and previousRow keep their values.
     */
    var selectedRow: RailItem? = null

    /**
     * frozen is still false here, so both selections apply. If kmPosition matches a row and
     * selectFirst is true, the matched row is set first and then replaced by the first row. For
     * example, a match at the fifth row still ends with the first row current.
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
     * Changes no highlight flag. For each StationItem whose alert is active, it resets the
     * obligation status's departure confirmation to false. Other rows are not touched and nothing
     * is redrawn.
     */
    fun clearHighlightFlags() {
        val allRows2 = allRows
        val arrayList = ArrayList<StationItem>()
        for (element in allRows2) {
            if (element is StationItem) arrayList.add(element)
        }
        val list3 = ArrayList<StationItem>()
        for (element in arrayList) {
            if (element.isAlertActive) {
                list3.add(element)
            }
        }
        list3.forEach { it.alertDistances.obligationStatus.isDepartureConfirm = false }
    }

    /**
     * Only drops the first occurrence of the row from highlightedRows; its signal flags stay set
     * and it is not redrawn.
     */
    fun removeHighlight(rowXmlItem: RailItem) {
        try {
            highlightedRows.remove(rowXmlItem)
        } catch (e: Exception) {
            Logger.d("CurrentRowManager", "Exception " + e.message)
        }
    }

    fun setCurrentRow(rowXmlStation: RailItem) {
        if (frozen) return
        if (selectedRow != rowXmlStation) {
            Logger.i("CurrentRowManager", "setCurrentRow called with item on km: " + rowXmlStation.kmPosition)
            selectedRow = rowXmlStation

            val nextStationData = currentRowLiveData
            previousRow = lastSelectedRow
            // The index live data gets the qualifier as an Int, or null when it is not a plain
            // integer: "12" gives 12 and "12a" gives null.
            nextStationData.xmlStationIndexData.setValue(
                rowXmlStation.qualifier.toIntOrNull()
            )
            nextStationData.xmlStationData.setValue(rowXmlStation)

            lastSelectedRow = rowXmlStation
            val list2 = allRows
            val result = ArrayList<RailItem>()
            for (obj in list2) {
                // Only rows with isHighLight are collected. A row with just isDepartureHighLight
                // set keeps that flag here, whereas clearHighlight removes both.
                if (obj.signalState.isHighLight) {
                    result.add(obj)
                }
            }
            Logger.i(
                "CurrentRowManager",
                "unHighlightPreviousRows called - affected rows: " + result.joinToString { it.kmPosition }
            )
            // Old highlights are cleared before the new one is set. If the new row was already
            // highlighted, it is cleared and refreshed, then highlighted and refreshed again.
            result.forEach { rowItem ->
                rowItem.signalState.isHighLight = false
                rowItem.signalState.isDepartureHighLight = false
                highlightedRows.add(rowItem)
                xmlRowRedrawer.refresh(rowItem)
            }

            Logger.i("CurrentRowManager", "highlightCurrentRow called")
            // lastSelectedRow was just set to the new row, so this highlights the new current row.
            lastSelectedRow?.run {
                signalState.isHighLight = true
                val mutableList = highlightedRows
                mutableList.add(this)
                xmlRowRedrawer.refresh(this)
            }
        }
    }

    /** The row after the current one, if any. */
    val nextRow: RailItem?
        get() = selectedRow?.let { allRows.getOrNull(allRows.indexOf(it) + 1) }

    /** Draws the highlighted rows again (the list comes back on screen). */
    /** The ride reached [row] (the same row again does nothing). */
    fun moveToNewRow(row: RailItem) = setCurrentRow(row)

    fun redrawItemsInStack() = highlightedRows.forEach { xmlRowRedrawer.refresh(it) }

    /** Takes the highlight off every row (a row is being locked in TIME mode); none is current. */
    fun clearHighlight() {
        // Clears both flags on any row carrying either one and refreshes each such row, but leaves
        // highlightedRows unchanged.
        allRows.filter { it.signalState.isHighLight || it.signalState.isDepartureHighLight }.forEach {
            it.signalState.isHighLight = false
            it.signalState.isDepartureHighLight = false
            xmlRowRedrawer.refresh(it)
        }
        selectedRow = null
    }
}
