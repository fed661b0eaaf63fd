/*
 * Narrows candidate records to those with a stored location within 1000 m of the latest device
 * position, then publishes them. onLocationChanged stores the position, rebuilds currentSpos from
 * candidateSpos and locationsByKey, and pushes the result to currentRecords. mergeRecords
 * publishes new records ahead of currentSpos without changing currentSpos. candidateSpos and
 * locationsByKey must be filled before location updates arrive, or every update yields an empty
 * list.
 */
package cz.melterel.etd.spo.ui.viewmodel

import android.content.Context
import android.location.Location
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import spo.model.SpoRecord
import app.ui.common2.SharedUtils
import app.spo.cancelled.CancelledSpoController
import app.pdfdetail.SpoDataContext
import ui.spo.FabMenuStateImpl
import ui.spo.SpoDialogConfig

class SPOCurrentByLocationsViewModel(context: Context, val spoDataBuilder: SpoDataContext, private val spoStatus: CancelledSpoController) :
    ViewModel() {
    /**
     * All grouped and filtered records
     */
    var currentSpos: List<SpoRecord>? = null

    /**
     * SPO Candidates - all grouped records
     */
    var candidateSpos: List<SpoRecord>? = null

    /**
     * The same flow object as nearbyRecords; nothing in this class writes it.
     */
    val nearbyRecordsMutable = MutableStateFlow(emptyList<SpoRecord>())
    val nearbyRecords = nearbyRecordsMutable

    private val currentRecordsMutable = MutableStateFlow(emptyList<SpoRecord>())
    val currentRecords = currentRecordsMutable

    private val locationMutable = MutableStateFlow<Location?>(null)
    val location = locationMutable

    /** grouped by instruction number */
    var locationsByKey: Map<String, List<Location>> = emptyMap()

    var isLoaded = false

    /** The timetable's SPO dialog: the kind of records it lists (ui.spo.DialogConfigAction sets it). */
    val dialogConfig = MutableStateFlow(SpoDialogConfig(FabMenuStateImpl.NORMAL))
    /**
     * Only new records whose instructionId is not in currentSpos are kept, and they go first.
     * Example: current A, B and new A, C give C, A, B, with the current A kept.
     */
    fun mergeRecords(newRecords: List<SpoRecord>) {
        val mergedList = mutableListOf<SpoRecord>()

        // A null currentSpos gives an empty set, so every new record is kept.
        val currentIds = currentSpos?.map { it.instructionId }?.toSet() ?: emptySet()

        mergedList.addAll(newRecords.filter { record -> record.instructionId !in currentIds })

        currentSpos?.let { currentRecords ->
            mergedList.addAll(currentRecords)
        }

        currentRecordsMutable.value = mergedList
    }

    fun onLocationChanged(location: Location) {
        locationMutable.value = location

        // A null candidateSpos gives an empty list.
        currentSpos = candidateSpos?.run {
            // For each key the nearest stored location is found, and keys for which
            // nearestLocation returns null are dropped. Locations 1000 m or farther away are
            // rejected, measured in metres by distanceTo. The first candidate with that
            // instructionId is used, and a key with no such candidate is dropped.
            locationsByKey
                .mapNotNull { (key, record) -> SharedUtils.nearestLocation(location, record)?.let { Pair(key, it) } }
                .filter { item ->
                    item.second.distanceTo(location) < 1000
                }
                .mapNotNull { validItem ->
                    // Najdi záznam podle instrukce
                    find { it.instructionId == validItem.first }
                }
        } ?: emptyList()

        currentRecordsMutable.value = currentSpos ?: return
    }
}
