package app.spo.cancelled

import app.pdfdetail.SpoDataContext
import spo.model.FilterType
import spo.model.SpoRecord

/**
 * The timetable's SPO records again, filtered for [filterType] (after the SPO dialog switched the
 * day): null while no timetable was loaded into this context.
 */
fun SpoDataContext.buildDateMap(filterType: FilterType): List<SpoRecord>? =
    spoRecords?.getSPORecords(filterType, System.currentTimeMillis(), strict)
