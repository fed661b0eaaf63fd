/*
 * Handles the ConnectionState events of a Bluetooth link in a suspending function. An established
 * connection cancels the view model's reconnection job and marks the UI connected. A lost
 * connection marks it disconnected and sets the error text. A BluetoothEvent carries a text
 * sentence; GGA or RMC sentences are parsed into a position, turned into an Android Location and
 * pushed to the shared location source and to eventsFlow.
 */
package app.bluetooth

import android.location.Location
import android.util.Log
import app.components.AppUtils
import location.GeoPoint as GpsPosition
import bluetooth2.BluetoothEvent
import bluetooth2.ConnectionEstablished
import bluetooth2.ConnectionLost
import bluetooth2.ConnectionState
import cz.melterel.etd.bluetooth.presentation.BluetoothViewModel
import cz.melterel.etd.model.logger.Logger
import kotlinx.coroutines.flow.update

class ConnectionEventHandler(
    private val viewModel: BluetoothViewModel
) : suspend (ConnectionState) -> Unit {
    override suspend fun invoke(event: ConnectionState) {
        when (event) {
            is ConnectionEstablished -> {
                Log.d("Bluetooth", "Connection established")

                with(viewModel.deviceConnector) {
                    log("Connection successful - stopping reconnection attempts")
                    // The job is nulled after cancel, so a later reconnection sees no old job and
                    // starts a fresh one.
                    job?.cancel()
                    job = null
                    log("Reconnection job cleaned up after successful connection")
                }

                // update applies the copy atomically on the state flow, and any earlier error text
                // is cleared here.
                viewModel.uiState.update {
                    it.copy(
                        isConnected = true,
                        isConnecting = false,
                        errorMessage = null
                    )
                }
            }

            is ConnectionLost -> {
                Log.d("Bluetooth", "Connection error: Spojení přerušeno")
                viewModel.uiState.update {
                    it.copy(
                        isConnected = false,
                        isConnecting = false,
                        errorMessage = "Spojení přerušeno"
                    )
                }
            }

            is BluetoothEvent -> {
                var location: GpsPosition? = null
                val message = event.message.message

                // Only GGA and RMC sentences carry a position
                try {
                    // The backslash keeps the dollar sign literal in the Kotlin string. The prefix
                    // must match exactly, so a sentence such as "$GNGGA..." matches neither branch
                    // and yields no location.
                    if (message.startsWith("\$GPGGA")) {
                        val gga = AppUtils.parseLocationGga(message)
                        if (gga != null) {
                            location = gga
                        }
                    } else if (message.startsWith("\$GPRMC")) {
                        val rmc = AppUtils.parseLocationValid(message)
                        if (rmc != null) {
                            location = rmc
                        }
                    }
                } catch (e: Exception) {
                    // A parse exception is logged at info level and the event is dropped, because
                    // location stays null.
                    Logger.i("NMEAParser", e.message.toString())
                }

                if (location != null) {
                    val gpsPosition: GpsPosition = location
                    // Only latitude, longitude and time are filled; the time is when the phone
                    // handled the sentence, not the time inside the sentence.
                    val androidLocation = Location("bluetooth").apply {
                        latitude = gpsPosition.latitude
                        longitude = gpsPosition.longitude
                        time = System.currentTimeMillis()
                    }
                    // The same Location object goes to both the shared location source and
                    // eventsFlow.
                    viewModel.locationSharedManager.source.pushLocation(androidLocation)
                    viewModel.eventsFlow.postValue(androidLocation)
                }
            }
        }
    }
}
