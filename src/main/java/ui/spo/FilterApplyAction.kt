package ui.spo

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.spo.cancelled.insertAcqContinuation
import app.spo.cancelled.buildDateMap
import common.ResultUtils
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function2
import spo.model.FilterType
import spo.model.SpoRecord

// ─────────────────────────────────────────────────────────────────────────────
// Apply Filter Action
//
//    Saves the returned records and, when all filtered records came back,
//    closes the dialog, sets the global filter type,
//    rebuilds the records and reselects the current track.
// ─────────────────────────────────────────────────────────────────────────────

class FilterApplyAction(
    private val fragment: SPODialogFragment,
    private val filteredRecords: List<SpoRecord>,
    private val filterTypeCurrent: FilterType
) : Function2<List<SpoRecord>, Boolean, Unit> {

    override fun invoke(
        records: List<SpoRecord>,
        b: Boolean
    ) {
        // Records are saved in the view model's scope, so the save is not tied to the dialog
        // dismissed below.
        val spoVm = fragment.spoXmlViewModelStore

        spoVm.viewModelScope.launch {
            insertAcqContinuation(spoVm, records, b)
        }

        // Only apply the new filter when the record count matches the filtered list
        if (filteredRecords.count() == records.count()) {

            fragment.dismiss()

            val mainVm = fragment.mainViewModelStore
            // A missing timetable or record set counts as FilterType.NONE.
            val currentGlobalFilter = (mainVm).railwayModel.timetable
                ?.spoRecords?.filterType ?: FilterType.NONE

            ResultUtils.debugLog("acq called new filter " + filterTypeCurrent + " old filter: " + currentGlobalFilter)

            // The global filter changes only when it differs and the time is not midnight.
            // Otherwise only the save above happens.
            if (currentGlobalFilter != filterTypeCurrent && mainVm.xmlData?.isMidnight != true) {
                ResultUtils.debugLog("setting filter type from dialog ")
                spoVm.setFilterType(filterTypeCurrent)

                // Apply globally to the railway model and timetable
                mainVm.railwayModel.run {
                    filterType = filterTypeCurrent
                    timetable?.spoRecords?.filterType = filterTypeCurrent
                }

                // Rebuild the records in the current-by-location view model
                val currentLocVm = fragment.currentLocationsViewModelStore
                Log.d("allSpoRecords", "setFilterType $filterTypeCurrent")
                // Rebuilt for the new filter type so the by-location records match it.
                currentLocVm.candidateSpos =
                    currentLocVm.spoDataBuilder.buildDateMap(filterTypeCurrent)
                Log.d("allSpoRecords", "build with size: ${currentLocVm.candidateSpos?.size}")

                // Re-select the current track
                val railwayModel = (fragment.mainViewModelStore).railwayModel
                // Reselection needs a track controller. Without one the track stays unselected.
                if (railwayModel.trackController != null) {
                    railwayModel.selectTrack(railwayModel.currentTrack().id)
                }
            }
        }
    }
}
