package filtering

import app.validity.isFilteredOut
import spo.model.FilterType
import spo.model.SpoRecord

/**
 * The SPO records that apply on the day the filter chooses (YESTERDAY, TOMORROW, else the
 * records' own day): those with a validity in that day. A record with no validity list has no
 * restriction and stays.
 */
fun List<SpoRecord>.filterByType(filterType: FilterType): List<SpoRecord> = filter { record ->
    val validities = record.vCaseList
    validities.isNullOrEmpty() || validities.any {
        !isFilteredOut(it, filterType == FilterType.TOMORROW, filterType == FilterType.YESTERDAY)
    }
}
