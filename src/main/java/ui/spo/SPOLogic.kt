package ui.spo

import spo.model.SpoRecord

/** Order of the records in the timetable's SPO dialog. */
object SPOLogic {
    /**
     * Grouped by filter type (today's first), then by the start of the validity that is still
     * running at [validFrom] (or starts after it); a record with no such validity comes last.
     */
    fun sortRecordsByTypeAndValidFrom(records: List<SpoRecord>, validFrom: Long): List<SpoRecord> =
        records.sortedWith(compareBy<SpoRecord> { it.filterType.ordinal }
            .thenBy { record -> record.spoValidity.firstOrNull { it.second >= validFrom }?.first ?: Long.MAX_VALUE })
}
