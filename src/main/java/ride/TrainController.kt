package ride

import app.map4.SoundAlertState
import display.TrainDisplayController
import relay.TrainListRelay

/**
 * The other trains of the ride as the screen shows them: map markers, the list beside the map,
 * their sound alerts, and the relay that passes each new list on.
 */
class TrainController(val trainRelay: TrainListRelay) {
    val markerController = TrainMarkerController()
    val displayController = TrainDisplayController()
    val soundAlertController = SoundAlertState()
}
