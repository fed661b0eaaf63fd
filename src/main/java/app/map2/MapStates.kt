package app.map2

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import app.map4.RideState
import app.map4.TrainOrigin
import app.model.rows.StationItem
import com.google.android.gms.maps.model.LatLng
import cz.melterel.etd.model.network.response.PayloadTrain
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import ride.RideData
import ride.TrainMarkerController

/** The map panel's states in the timetable's view model, as MapFragment observes them. */
class MapState(viewModel: MainXMLTTPViewModel) {
    /** The timetable's rows: each new set of rows redraws the map. */
    val trains: LiveData<*> = viewModel.rideState.rows

    /** The stations of the rows, at their positions, as the map marks them. */
    val stations: LiveData<List<Station>> = viewModel.rideState.rows.map { rows -> stationsOf(rows as List<*>?) }

    /** Night mode: the map's night style and light station names. */
    val stationsShown: LiveData<Boolean> = viewModel.state.nightMode

    /** A train near the own train sounds an alert: the map shows its sound-stop button. */
    val events: LiveData<Boolean> = viewModel.trainController.soundAlertController.alertState

    private fun stationsOf(rows: List<*>?): List<Station> = rows.orEmpty().filterIsInstance<StationItem>().map { row ->
        Station(
            LatLng(row.location.latitude, row.location.longitude),
            row.alertDistances.obligationStatus.isReportObligation,
            row.columns.columnName.nameText,
            row.alertDistances.isD3,
            row.alertDistances.sr70
        )
    }
}

/** The own train's position as the ride follows it (GPS or an external receiver). */
class TrainSelection(rideState: RideState) {
    val selectedTrain: LiveData<Location> = (rideState.positionLive as LiveData<RideData>).map { it.location }
}

/** The other trains' markers: whether they are shown ([driver]) and which trains ([connection]). */
class DriverState(markers: TrainMarkerController) {
    val driver: LiveData<Boolean> = markers.markersVisible
    val connection: LiveData<List<PayloadTrain>> = markers.markers
}

/**
 * The trains near the own train as warnings: each with its distance from the own train and the line
 * to it; null while no train is near.
 */
class TrainUpdates(trains: StateFlow<List<PayloadTrain>?>, rideState: RideState) {
    private val ownPosition: Flow<Location?> =
        (rideState.positionLive as LiveData<RideData>).asFlow().map<RideData, Location?> { it.location }.onStart { emit(null) }

    val flow: Flow<List<TrainOrigin>?> = combine(trains, ownPosition) { near, own -> near?.mapNotNull { warningOf(it, own) } }

    private fun warningOf(train: PayloadTrain, own: Location?): TrainOrigin? {
        val position = train.train ?: return null
        val location = Location("").apply {
            latitude = position.lat
            longitude = position.lng
        }
        // Without a fix of the own train yet, the distance is the one the train was sent with.
        val distance = own?.distanceTo(location)?.toInt() ?: train.distance?.toInt() ?: 0
        return TrainOrigin(
            position.train_number,
            distance,
            listOfNotNull(own, location),
            train.sound_alert_enabled == true,
            train.isHighlighted
        )
    }
}
