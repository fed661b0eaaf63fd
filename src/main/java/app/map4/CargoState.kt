package app.map4

import androidx.lifecycle.MutableLiveData
import app.nightmode.ui.TrackEvent

/**
 * The header state of the timetable screens other than NORMAL_XML (RideState.cargoState): the
 * header shows [headerData] there in place of its own loading state.
 */
class CargoState {
    val headerData = MutableLiveData<TrackEvent>()
}
