/*
 * Builds a new list holding a copy of every input SPO record in input order, with the acquainted
 * flag recomputed and the dirty flag cleared. Records are split into real and "0" records only to
 * count them for a log line; the result is built from the full input list. When any records were
 * passed, the view model's track-loading flag is cleared before returning.
 */
package app.spo.cancelled

import android.util.Log
import cz.melterel.etd.spo.model.database.entity.SPOAcquaintedEntity
import cz.melterel.etd.spo.ui.viewmodel.SPODetailActivityViewModel
import spo.model.SpoRecord

// Marks each record as acquainted when its id is in the acquainted list or it is a "0" record
suspend fun SPODetailActivityViewModel.combineRecordsCoroutine(
    records: List<SpoRecord>,
    acqList: List<SPOAcquaintedEntity>
): List<SpoRecord> {
    // realRecords and emptyRecords only feed the counts logged below, so changing them does not
    // change the returned list.
    val realRecords = ArrayList<SpoRecord>()
    for (element in records) {
        if (element.instructionId != "0") {
            realRecords.add(element)
        }
    }

    val acqListSize = acqList.size
    val recordsSize = realRecords.size
    val emptyRecords = ArrayList<SpoRecord>()
    for (element2 in records) {
        if (element2.instructionId == "0") {
            emptyRecords.add(element2)
        }
    }
    val emptyRecordsSize = emptyRecords.size
    logInfo(
        "combining records: " + recordsSize +
            " with acq list: " + acqListSize +
            " empty records " + emptyRecordsSize
    )

    val acqNames = ArrayList<String>()
    for (element3 in acqList) {
        acqNames.add(element3.name)
    }

    // The names go into a set so each record's check below is a hash lookup rather than a scan of
    // the acquainted list.
    val acqStrings = acqNames.toSet()
    val updatedRecords = ArrayList<SpoRecord>()
    for (element in records) {
        val acqRecord = element
        val containsRecord = acqStrings.contains(element.instructionId)
        val instructionId = element.instructionId
        // Example: with acquainted names {"12"}, records with ids "12", "0" and "7" get true, true
        // and false.
        var condition = containsRecord || instructionId == "0"
        Log.d(
            "SPODatabaseRepository",
            "setting " + instructionId + " to: " + condition
        )
        updatedRecords.add(acqRecord.copy(isAcq = condition, isDirty = false))
    }

    // An empty input returns an empty list and leaves isTracksLoading as it was.
    if (records.isNotEmpty()) {
        isTracksLoading.value = false
    }

    return updatedRecords

}
