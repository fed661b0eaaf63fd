/*
 * Follows the records that open and close along the route as checkPoint is fed each Point in route
 * order. Start points put records into startRecords and give each one a fresh location list. Every
 * point checked while any record is open adds its location to each open list and receives copies
 * of the open record ids and the open side-panel record ids. End points close records only after
 * that copy is made, so the closing point still carries them. addRecord gathers record ids into
 * records, and forbiddenPoints limits type "1" points to one entry per record and station.
 */
package app.route

import android.location.Location
import android.util.Log
import cz.melterel.etd.xmlttp.model.Point
import app.validity.isFilteredOut
import spo.model.FilterType

internal class SpoRouteBuilder {
    /**
     * Holds one entry for each record and station number pair already accepted from a type "1"
     * point.
     */
    val forbiddenPoints = ArrayList<ForbiddenPoints>()
    /**
     * For each open record, holds the locations of the points checked from its start point
     * onwards, in insertion order.
     */
    val recordLocations = LinkedHashMap<String, MutableList<Location>>()
    val sidePanelMap = LinkedHashMap<String, Boolean>()
    val sidePanelRecords = LinkedHashSet<String>()
    val startRecords = LinkedHashSet<String>()
    val records = mutableListOf<String>()

    private fun log(message: String) = Log.d("SPORouteBuilder", message)

    /**
     * For points that are not type "1", the record is appended every time, so records can repeat.
     * For a type "1" point, the record is appended only the first time its record and station
     * number pair is seen, and never when the point has no station number.
     */
    fun addRecord(point: Point, record: String) {
        // Only points of type "1" are checked against the forbidden points
        if (point.typPoint != "1") {
            records.add(record)
            return
        }
        log("===========================")
        log("checking point: " + point.kmPos)
        val stationNumber = point.stationNumber
        log("stationNumber : " + point.stationNumber)
        // Look for an already forbidden point of this record on this station
        val forbiddenPoint: ForbiddenPoints? = forbiddenPoints.firstOrNull { (id, itemStationNumber) -> id == record && itemStationNumber == stationNumber }

        if (forbiddenPoint == null) {
            if (point.stationNumber == null) return
            records.add(record)
            log("adding forbidden points:   ")
            val pointToAdd = ForbiddenPoints(record, point.stationNumber)
            forbiddenPoints.add(pointToAdd)
        } else {
            log("is " + point.stationNumber + " forbidden: " + forbiddenPoint)
        }
    }

    /**
     * A single point can act as a record point, a start and an end at once, and these cases are
     * handled in that order.
     */
    fun checkPoint(point: Point, currentTime: Long) {
        if (point.isPointSPO) {
            point.recordsPoint?.forEach { itemId ->
                addRecord(point, itemId)
            }
        }
        if (point.isStartSPO) {
            val spoRecordStartIds = point.recordsStart
            val sidePanels = point.mapSidePanel
            Log.d("checkPoint", "checkPoint: $sidePanels")

            for ((key, value) in sidePanels) {
                sidePanelMap[key] = value
            }
            Log.d("checkPoint", "isSidePanelMap: $sidePanelMap")
            // Records are stamped before the filter below, so isFilteredOut receives records that
            // already carry this time.
            point.spoListData?.forEach { spo ->
                spo.spoRecordXMLItem?.forEach { spoRecord ->
                    spoRecord.currentTime = currentTime

                }
            }
            point.spoListData
                ?.filter { spo ->
                    spo.spoRecordXMLItem?.any { spoRecord ->
                        !isFilteredOut(spoRecord, false, true)
                    } == true
                }
                ?.forEach {
                    if (it.spoRecordStart != null && it.isSidePanel == true) {
                        sidePanelRecords.add(it.spoRecordStart!!)
                    }
                }
            spoRecordStartIds?.forEach { recordId ->
                startRecords.add(recordId)
                addRecord(point, recordId)
                // initializing locations map
                recordLocations[recordId] = mutableListOf()
            }
        }
        // Example: if R1 starts at A, B is a plain point and R1 ends at C, then
        // recordLocations[R1] is [A, B, C] and all three get spoList [R1]. Points after C keep
        // whatever spoList they had.
        if (startRecords.isNotEmpty()) {
            startRecords.forEach { recordId ->
                recordLocations[recordId]?.apply {
                    point.location?.let(::add)
                }
            }
            point.spoListSidePanel = sidePanelRecords.toList()
            point.spoList = startRecords.toList()
        }
        if (point.isEndSPO) {
            val spoRecordEndIds = point.recordsEnd
            spoRecordEndIds?.forEach { itemId: String? ->
                startRecords.remove(itemId)
                sidePanelRecords.remove(itemId)
            }
        }
    }

}
