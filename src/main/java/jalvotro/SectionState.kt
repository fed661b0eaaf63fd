package jalvotro

import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.map.items.MapItem
import app.model.rows.RailCrossItem
import kotlinx.coroutines.flow.MutableSharedFlow
import ride.RideData

/**
 * The side rail panel's live state (JalvoTroViewModelV2.trackLiveData): the panel rows and the
 * objects ahead that the view model builds, the range of rows to redraw after a section or a
 * station border changed, the section picker's position, the km position of the nearest pending
 * SPO section and the ride positions the panel follows (each GPS step, then the positions
 * projected ahead of it).
 */
class SectionState {
    val rowItems = MutableLiveData<List<MapItem>>()
    val nextItems = MutableLiveData<List<MapItem>>()
    val redrawRange = MutableLiveData<IntRange>()
    val header = MutableLiveData<app.nightmode.ui.HeaderData>()
    val position = ObservableInt()
    val kmPositionPendingSection = MutableLiveData<String>()
    val state = RidePositions()
    /** The route's crossing rows, as ObjectsInDistanceConsumer kind 0 keeps them. */
    val trackObjects = MutableLiveData<List<RailCrossItem>>()

    fun updateKmPositionPendingSection(kmPosition: String) {
        kmPositionPendingSection.postValue(kmPosition)
    }

    fun updateRideData(rideData: RideData) {
        state.flow.tryEmit(rideData)
    }

    /** The ride positions in the order they come; a slow collector loses the oldest ones. */
    class RidePositions {
        val flow = MutableSharedFlow<RideData>(
            replay = 1,
            extraBufferCapacity = 32,
            onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
        )
    }
}
