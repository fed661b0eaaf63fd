/*
 * Holds one point read from XML: GPS coordinates, kilometre position and optional signal,
 * crossing, tunnel, station and SPO children, and derives from them the values other code reads.
 * All fields are nullable and are filled by the type adapter, so every getter treats a missing
 * child as absent. Qualifier and label getters fall back through the children in a fixed order.
 * The SPO helpers match this point's SPO entries to SpoRecord lists by instruction id, and the
 * emptiness and display checks combine the children to decide whether the point is shown.
 */
package cz.melterel.etd.xmlttp.model

import android.location.Location
import android.util.Log
import spo.model.SpoRecord
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class Point {

    var latitude: Double? = null

    var longitude: Double? = null

    var displaySpeed: Boolean? = null

    var tudu: String? = null

    var speedSignal: SpeedSignal? = null

    var elRailSignal: ELRailSignal? = null

    var spoListData: MutableList<SPOList>? = null

    var spoListSidePanel: List<String> = listOf()

    var isStationPoint: Boolean? = null

    var stationBoundary: StationBoundary? = null

    var stationNumber: String? = null

    var tunnelXML: TunnelXML? = null

    var typPoint: String? = null

    var kmPos: String? = null

    var railSignalList: MutableList<RailSignal>? = null
    var railCross: RailCross? = null

    /**
     * Takes the list held by spoListSidePanel when the object is created; assigning
     * spoListSidePanel later does not change this property.
     */
    var spoList: List<String> = spoListSidePanel

    /**
     * Returns null for a typPoint of "10" or when either coordinate is missing. Otherwise it
     * builds a new Location with an empty provider name on every read.
     */
    val location: Location? get() {

        if(typPoint == "10") {
            return  null
        }

        val latitude: Double? = this.latitude
        val longitude: Double? = this.longitude
        val location = Location("")

        if (latitude == null || longitude == null) {
            return null
        }
        location.latitude = latitude
        location.longitude = longitude
        return location
    }

    /**
     * Same as location but without the typPoint check, so a point with typPoint "10" and both
     * coordinates still yields a Location.
     */
    val locationTest: Location? get() {
        val latitude: Double? = this.latitude
        val longitude: Double? = this.longitude
        val location = Location("")

        if (latitude == null || longitude == null) {
            return null
        }
        location.latitude = latitude
        location.longitude = longitude
        return location
    }

    /**
     * A non-null railSignalList decides alone: the first entry's qualifier, or "" when the list is
     * empty. Only then come railCross, the first elRailSignal record, speedSignal, and finally "".
     * Example: an empty railSignalList plus a railCross with qualifier "A" gives "", not "A".
     */
    val qualifier: String get() {

        if (railSignalList != null) {
            val railSignalList = this.railSignalList!!

            if (railSignalList.isEmpty()) {
                return ""
            }

            return railSignalList[0].qualifier.orEmpty()
        }

        railCross?.also {
            it.qualifier?.let { qualifier ->
                return qualifier
            }
        }

        elRailSignal?.also {
            it.records?.also { records ->
                if (records.isNotEmpty()) {
                    return records[0].qualifier.orEmpty()
                }
            }
        }

        speedSignal?.qualifier?.let {
            return it
        }

        return ""
    }

    /**
     * Uses a different order from qualifier: railCross, then all non-null elRailSignal qualifiers,
     * then speedSignal, with railSignalList last. There, null qualifiers become "" instead of
     * being dropped.
     */
    val qualifiers: List<String> get() {

        railCross?.also {
            it.qualifier?.let { qualifier ->
                return listOf(qualifier)
            }
        }

        elRailSignal?.also {
            it.records?.also { records ->
                if (records.isNotEmpty()) {
                    return records.mapNotNull { rec ->
                        rec.qualifier
                    }
                }
            }
        }

        speedSignal?.qualifier?.let {
            return listOf(it)
        }

        railSignalList?.also {
            return it.map { rs ->
                rs.qualifier.orEmpty()
            }
        }


        return emptyList()
    }

    /**
     * Appends each present part in a fixed order. The crossing part is always appended, so a point
     * without railCross still contains " Přejezd: null". Several signals are joined with ", ".
     */
    val name: String get() {

        val stringbuilder = StringBuilder()

        railSignalList?.joinToString {
            " Návěstidlo: " + it.signalType
        }?.also {
            stringbuilder.append(it)
        }

        stringbuilder.append(" Přejezd: ${railCross?.name}")

        elRailSignal?.records?.joinToString {
            "El Návěstidlo: " + it.signalNote + " - " + it.signalCode
        }?.also {
            stringbuilder.append(it)
        }

        speedSignal?.also {
            stringbuilder.append("Rychlostník: ").append(" D: ${it.signalD}").append(" NS: ${it.signalNS}").append(" H: ${it.signalH}").append(" H18 ${it.signalH18}").append(" R ${it.signalR}")
        }

        return stringbuilder.toString()
    }

    /**
     * Returns empty when records or spoListData is null or empty. Otherwise, for each SPO entry in
     * order, it keeps the first record whose instructionId equals the entry's single or start id.
     * End ids are never matched, unmatched entries are dropped, and one record can appear twice if
     * two entries match it.
     */
    fun extractRecords(records: List<SpoRecord>?, datetime: Long): List<SpoRecord> {
        var recs: List<SpoRecord> = listOf()

        if (records == null) {
            return recs
        }

        spoListData?.let { list ->
            if (list.isNotEmpty()) {
                Log.d("extractRecords", "list on " + kmPos)

                val tmp: MutableList<SpoRecord?> = mutableListOf()

                list.forEach { spo ->
                    val toAdd = records.find { rec ->
                        spo.spoRecordSingle == rec.instructionId ||
                        spo.spoRecordStart == rec.instructionId
                    }
                    tmp.add(toAdd)
                }

                recs = tmp.filterNotNull()

                if (recs.isNotEmpty()) {
                    Log.d(
                        "extractRecords",
                        "list not empty " + recs.joinToString {
                            it.instructionId
                        },
                    )
                }
            }
        }
        return recs
    }

    private fun toMillis(s: String): Long {
        return LocalDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S"))
            .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    val tunnelId: String get() {
        return tunnelXML?.tunnelId.orEmpty()
    }

    /**
     * True when the only elRailSignal record has signalCode "0", or when none of the four signal
     * and crossing children is set. Unlike notDisplay, SPO entries, tunnel and station data are
     * ignored here.
     */
    fun isEmpty(): Boolean {
        val isElOFF = elRailSignal?.records?.let {
            it.size == 1 && it[0].signalCode == "0"
        }

        return when {
            isElOFF == true -> {
                true
            }

            elRailSignal == null && railSignalList == null && speedSignal == null && railCross == null -> {
                true
            }

            else -> {
                false
            }
        }
    }

    fun isNotEmpty(): Boolean {
        return !this.isEmpty()
    }

    /**
     * Lists the non-null start ids in SPO order; a null spoListData gives an empty list. The two
     * getters below do the same for end and single ids.
     */
    val recordsStart: List<String> get() {
        spoListData?.let {
            return it.mapNotNull { value ->
                value.spoRecordStart
            }
        }
        return emptyList()
    }

    val recordsEnd: List<String> get() {
        spoListData?.let {
            return it.mapNotNull { value ->
                value.spoRecordEnd
            }
        }
        return emptyList()
    }

    val recordsPoint: List<String> get() {
        spoListData?.let {
            return it.mapNotNull { value ->
                value.spoRecordSingle
            }
        }
        return emptyList()
    }

    /**
     * False for a null or empty spoListData. The two checks below follow the same rule for end and
     * single ids.
     */
    val isStartSPO: Boolean get() {
        spoListData?.let {
            return it.any { spo ->
                spo.spoRecordStart != null
            }
        }
        return false
    }

    val isEndSPO: Boolean get() {
        spoListData?.let {
            return it.any { spo ->
                spo.spoRecordEnd != null
            }
        }
        return false
    }

    val isPointSPO: Boolean get() {
        spoListData?.let {
            return it.any { spo ->
                spo.spoRecordSingle != null
            }
        }
        return false
    }

    /**
     * True only when an SPO entry has a start or single id; entries that carry only an end id do
     * not count.
     */
    val isSpoToDisplay: Boolean get() {
        spoListData?.let {
            return recordsStart.isNotEmpty() || recordsPoint.isNotEmpty()
        }
        return false
    }

    /**
     * Earlier checks win. Displayable SPO forces false; then a lone elRailSignal record with code
     * "0", or a fictive speedSignal, forces true. Next, typPoint "10" forces false, and only then
     * is a point with no signals, crossing or SPO hidden. Example: typPoint "10" with no data
     * returns false.
     */
    fun notDisplay():Boolean {

        if(isSpoToDisplay) {
            return false
        }

        elRailSignal?.records?.also { rec ->
            if(rec.size == 1 && rec[0].signalCode == "0")
            {
                return true
            }
        }

        speedSignal?.also {
            if(it.isFictive == true) {
                return true
            }
        }

        if(typPoint == "10") {
            return false
        }

        val noData = elRailSignal == null && railSignalList == null && speedSignal == null && railCross == null &&  spoListData.isNullOrEmpty()

        if(noData) {
            return true
        }

        return false
    }

    /**
     * Gives each SPO entry one id, preferring start over end over single, or "" when all three are
     * null. It pairs that id with whether isSidePanel is exactly true.
     */
    val mapSidePanel: List<Pair<String, Boolean>> get() {
        return spoListData?.map {

            val inst = it.spoRecordStart ?: it.spoRecordEnd ?: it.spoRecordSingle ?: ""
            val isSDetails = it.isSidePanel == true

            Pair(inst, isSDetails)
        } ?: listOf()
    }
}
