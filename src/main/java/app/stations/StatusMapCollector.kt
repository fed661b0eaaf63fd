/*
 * Brings the active flags of pending instructions on station rows and point rows into line with a
 * status map from the SPO view model, then redraws the changed rows. An id missing from the map
 * counts as active (true). Nothing changes while no adapter is bound or the list is null.
 */
package app.stations

import android.util.Log
import app.home.XmlListController
import app.model.rows.RailItem as RowItem
import app.model.rows.PointItem as RowRailItem
import app.model.rows.StationItem
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment

/**
 * Applies collected instruction statuses to the rows and redraws the changed rows.
 */
class StatusMapCollector(
    private val fragment: XMLFragment
) : suspend (Map<String, Boolean>) -> Unit {

    /**
     * Updates the active flags of station alert distances and rail item extras from the map
     * and redraws every row that changed.
     * @param map status map
     */
    private fun resolveStatusWithSPO(map: Map<String, Boolean>) {
        val listController = fragment.uiController.controller

        // Without a bound list no flag is changed and nothing is redrawn.
        if (listController.boundAdapter == null) {
            return
        }

        val adapter = listController.xmlItemsAdapter
        val values = listController.updatedListItecDoc.orEmpty()
        val changedRows = ArrayList<RowItem>()
        val xmlItems = values.filterIsInstance<StationItem>()
        val stationsWithSpo = xmlItems.filter { it.pendingList.isNotEmpty() }
        Log.d(
            "XMLItemsAdapter", "redrawStatusStationsWithSPO: " + stationsWithSpo.joinToString { station ->
                station.pendingList.joinToString { c -> "${c.instructionId}=${c.isActive}" }
            })
        for (station in stationsWithSpo) {
            for (c in station.pendingList) {
                // Example: a map of {A=false} and a station with A active and B inactive sets A to
                // false and B to true. The station is added twice, so it is redrawn twice.
                val status = map.getOrDefault(c.instructionId, true)
                if (status != c.isActive) {
                    c.isActive = status
                    changedRows.add(station)
                }
            }
        }
        // Point rows whose pendingList is null or empty are skipped before the loop.
        val railItems = values.filterIsInstance<RowRailItem>().filter { !it.pendingList.isNullOrEmpty() }

        Log.d("XMLItemsAdapter", "redrawStatusItems: " + railItems.joinToString { x -> x.kmPosition })

        for (rowItem in railItems) {
            val extras = rowItem.pendingList
            if (extras != null) {
                for (printableInstructionExtras in extras) {
                    val status = map.getOrDefault(printableInstructionExtras.instructionId, true)
                    if (status != printableInstructionExtras.isActive) {
                        printableInstructionExtras.isActive = status
                        changedRows.add(rowItem)
                    }
                }
            }
        }
        // Redraws happen only after every flag is updated, one call per recorded change.
        for (notifyRow in changedRows) {
            adapter.redrawRow(notifyRow)
        }
    }

    override suspend fun invoke(map: Map<String, Boolean>) {
        resolveStatusWithSPO(map)
    }
}
