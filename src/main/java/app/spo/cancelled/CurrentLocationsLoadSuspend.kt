package app.spo.cancelled

import android.location.Location
import android.util.Log
import app.pdfdetail.BuildSpoDataCoroutine
import app.pdfdetail.LoadSpoRecordsContinuation
import app.pdfdetail.LoadSpoRecordsCoroutine
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import spo.model.FilterType
import spo.model.SpoRecord
import kotlin.time.TimeSource

/**
 * Loads the SPO records and their location segments into [model] and logs how long each step took.
 */
internal suspend fun currentLocationsLoadSuspend(model: SPOCurrentByLocationsViewModel, currentFilter: FilterType, pdfFileName: String, selectedDateTs: Long) {
    val builder = model.spoDataBuilder

    val nearby: List<SpoRecord>? = withContext(Dispatchers.IO) {
        LoadSpoRecordsContinuation(
            dataSource = builder,
            fileName = pdfFileName,
            referenceTime = selectedDateTs,
        )()
    }
    // Nearby records are published even if a later load fails; null becomes an empty list.
    model.nearbyRecordsMutable.value = nearby ?: emptyList()

    val xmlParseStart = TimeSource.Monotonic.markNow()

    val candidates: List<SpoRecord>? = withContext(Dispatchers.IO) {
        LoadSpoRecordsCoroutine(
            context = builder,
            fileName = pdfFileName,
            filter = currentFilter,
            time = selectedDateTs,
        ).load()
    }
    // A null result stops here, leaving candidateSpos, locationsByKey and isLoaded as they were.
    if (candidates == null) return
    model.candidateSpos = candidates
    Log.d("allSpoRecords","build with size: ${candidates.size}")

    // Covers only the candidate load, since the mark was taken after the nearby load.
    val trackElapsedTotal = xmlParseStart.elapsedNow()
    val trackLookupStart = TimeSource.Monotonic.markNow()

    // Passed in empty; a LinkedHashMap keeps any keys in insertion order.
    val segments = LinkedHashMap<String, List<Location>>()
    // A null map returns early, so isLoaded is set only when every load produced a result.
    val map: Map<String, List<Location>> = withContext(Dispatchers.IO) {
        BuildSpoDataCoroutine(
            context = builder,
            fileName = pdfFileName,
            recordsMap = segments,
            time = selectedDateTs,
        ).build()
    } ?: return

    model.locationsByKey = map
    val trackLookupMs = trackLookupStart.elapsedNow()

    Logger.i("SPOCurrentModule", "Duration of getSPORecordsFromXml: $trackElapsedTotal")
    Logger.i("SPOCurrentModule", "Duration of getSPOLocationSegments: $trackLookupMs")

    model.isLoaded = true
}
