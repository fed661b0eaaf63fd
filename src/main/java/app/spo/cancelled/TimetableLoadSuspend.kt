/*
 * Loads a PDF file's timetable on the IO dispatcher and publishes it through the view model: track
 * value and section lists, the timestamp, cancellation states, the records, per-track groups and
 * filter chips. A missing or empty record list sets loadingState and returns before the acquainted
 * sync and grouping.
 */
package app.spo.cancelled

import android.util.Log
import app.pdfdetail.LoadTimetableContinuation
import spo.attachment.AttachmentGroup
import spo.attachment.AttachmentItem as FilterChip
import cz.melterel.etd.spo.model.toSPORecord
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import cz.melterel.etd.xmlttp.model.ETDTimetable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun timetableLoadSuspend(model: SPOXMLViewModel, pdfFileName: String, isPrimary: Boolean, timestampMs: Long) {
    val builder = model.spoDataBuilder
    val timetable: ETDTimetable? = withContext(Dispatchers.IO) {
        LoadTimetableContinuation(
            dataSource = builder,
            fileName = pdfFileName
        )()
    }
    val ttpList = if (timetable != null) timetable.ttpList else null
    val ttps = ttpList?.ttps
    val ttpValues = if (ttps != null) {
        val mapNotNull = ttps.mapNotNull { it.value }
        mapNotNull
    } else {
        emptyList()
    }
    // Unlike ttpValues, which drops null values, this keeps one pair per entry and substitutes
    // empty strings, so the two lists can differ in length.
    val ttpSections = if (ttps != null) {
        val mapped = ttps.map {
            Pair(
                it.value ?: "",
                it.trackSectionName ?: "",
            )
        }
        mapped
    } else {
        emptyList()
    }
    model.pendingState.value = ttpSections
    model.recordsState.value = ttpValues
    model.validFrom.value = timestampMs

    val spoRecords = timetable?.spoRecords
    val spoRecordList = spoRecords?.spoRecordList
    val records = if (spoRecordList != null) {
        val mapped = spoRecordList.map {
            it.toSPORecord(
                defaultSidePanel = isPrimary,
                order = timestampMs,
            )
        }
        mapped
    } else {
        null
    }

    if (records != null) {
        val ids = records.map { it.instructionId }
        val spoCancelled = model.spoCancelled

        // Replaces the whole map, so IDs from an earlier load are dropped; duplicate instruction
        // IDs collapse to one key.
        spoCancelled.state.value = ids.associateWith { true }

        Log.d("CanceledSPO", "Initialized with records: ${spoCancelled.state.value}")

        val cancelledIds = model.cancelledRepository?.getAll().orEmpty().map { it.instructionId }
        for (id in cancelledIds) {
            // Only stored IDs present among the current records flip to false; a null repository
            // yields no IDs, leaving every record true.
            if (spoCancelled.state.value.containsKey(id)) {
                spoCancelled.state.value = spoCancelled.state.value.toMutableMap().apply { put(id, false) }
            }
        }
    }

    // Flows set above keep their new values on this early return.
    if (records == null || records.isEmpty()) {
        model.loadingState.value = true
        return
    }

    val acquaintedController = model.acquaintedController
    acquaintedController.sync(records.map { it.instructionId })

    model.sentState.value = records

    val grouped = records.groupBy { it.trackName }
    model.cachedRecords = grouped.map { AttachmentGroup(it.key, it.key, it.value) }

    // The "Vše" chip comes first, then one chip per track name in first-seen order, matching the
    // all-records group built below.
    val chips = listOf(FilterChip("Vše")) + grouped.keys.map { FilterChip(it) }
    model.checkedState.value = chips

    model.errorState.value = AttachmentGroup(
        "Vše",
        "Vše",
        grouped.values.flatten(),
    )

    model.hasIntent = true
}
