package spo.model

import cz.melterel.etd.xmlttp.model.SPOValidity

/**
 * One SPO instruction as the screens show it, mapped from the SPO XML (Pokyn) or from the
 * timetable XML (SpoRecordXmlItem). instructionId "0" marks the placeholder of a section without
 * instructions ("BEZ OMEZENÍ"); order carries the day (epoch millis) the record was loaded for.
 */
data class SpoRecord(
    val instructionId: String,
    val firstTrackSectionName: String,
    val secondTrackSectionName: String,
    val symbol: Int,
    val numberLabel: Pair<String, String>?,
    val bodyText: String,
    val sectionName: String,
    val spoValidity: List<Pair<Long, Long>> = listOf(),
    val vCaseList: List<SPOValidity>? = null,
    val timetable: Boolean = false,
    val trackName: String = "",
    val displayNumberLabel: Boolean = true,
    val isSidePanel: Boolean = true,
    val speedLimit: Int = 0,
    val order: Long = 0L,
    var isAcq: Boolean = false,
    var isDirty: Boolean = false
) {
    var isHighlighted: Boolean = false
    /** False while the record is marked cancelled; the timetable rows that carry it follow. */
    var isActive: Boolean = true
    var filterType: FilterType = FilterType.NONE

    /**
     * The validities to show for [filterType], by the first commit's rule of [SPORecord]: the day's
     * one outside simulation, each stamped with the record's day ([order]; 0 = now).
     */
    fun selectValidities(filterType: FilterType, isSimulationRunning: Boolean): List<SPOValidity> =
        SPORecord(instructionId, firstTrackSectionName, secondTrackSectionName, symbol, numberLabel, bodyText,
            spoValidityRaw = vCaseList, departureTime = order).selectValidities(filterType, isSimulationRunning)
}
