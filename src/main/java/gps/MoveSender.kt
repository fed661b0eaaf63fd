/*
 * Throttles incoming move events, queues every third one and sends the newest queued event to the
 * repository with its position, a track code, a station flag and a speed in km/h. Sends run one at
 * a time under a mutex on the IO dispatcher. A returned payload goes to the view model's
 * onTrainsReceived. Coded errors and HTTP 400 call onMoveRejected, HTTP 401 pulses
 * unauthorizedEvent, cancellation is rethrown and any other failure is only logged.
 */
package gps

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import cz.melterel.etd.model.logger.log
import cz.melterel.etd.model.network.response.MapResponse
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import exceptions.CodedException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException

/**
 * Sends GPS locations to the server as moves.
 *
 * Only every third location is queued, and of the queued locations only the last one is sent.
 */
class MoveSender(
    private val etdRepo: IETDRepository,
    private val callback: MainXMLTTPViewModel
) {
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Starting at 2 makes the first call raise it to 3 and pass the filter, so calls 1, 4, 7 and
     * so on are queued.
     */
    private var counter = 2
    private val sendMutex = Mutex()

    // Locations waiting to be sent
    private val pendingLocations = ArrayList<MoveEvent>()

    init {
        this.log("MoveSenderGPSModule is init")
    }

    suspend fun sendLocations(location: MoveEvent) {
        counter++
        if (counter % 3 != 0) return

        pendingLocations.add(location)

        // If an earlier lock holder has already drained the list, this holder finds it empty and
        // returns without sending.
        sendMutex.withLock {
            try {
                if (pendingLocations.isEmpty()) {
                    this@MoveSender.log("nothing to send - cancelling")
                    return
                }


                // throwing away all positions and leaving only the last one
                val lastLocation = pendingLocations.removeLast()
                this@MoveSender.log("getting last location from stack: $lastLocation --- clearing stack")

                pendingLocations.clear()

                val lgt = lastLocation.location.latitude
                val lng = lastLocation.location.longitude
                val isStationPoint = lastLocation.trackPoint?.point?.isStationPoint ?: false
                val speed = lastLocation.location.speed
                // Location speed is in metres per second, and times 3.6 gives km/h, truncated:
                // 12.5 m/s becomes 45.
                val speedKm = (speed * 3.6).toLong()
                val tuDu = lastLocation.trackPoint?.point?.tudu ?: ""

                val response: MapResponse? = etdRepo.sendMove(lgt, lng, tuDu, isStationPoint, speedKm)

                if (response == null) {
                    this@MoveSender.log("Response is null sending failed - redundant send")
                } else {
                    this@MoveSender.log("Response: $response")
                    val payload = response.payload
                    if (payload != null) {
                        callback.onTrainsReceived(payload)
                    }
                }

            } catch (e: CancellationException) {
                this@MoveSender.log("sendMove Coroutine has been cancelled: ${e.message}")
                // Rethrown so cancellation reaches the coroutine instead of being swallowed by the
                // generic Exception catch below.
                throw e

            } catch (e: CodedException) {
                this@MoveSender.log("ETDResponseCodeException ${e.message}")
                callback.onMoveRejected()

            } catch (e: HttpException) {
                this@MoveSender.log("retrofit2 HTTP exception: ${e.code()}")

                when (e.code()) {
                    401 -> {
                        // Set to true and straight back to false, a pulse that leaves the flag
                        // false for the next 401.
                        callback.unauthorizedEvent.value = true
                        callback.unauthorizedEvent.value = false
                    }

                    // Any other HTTP code is only logged.
                    400 -> {
                        callback.onMoveRejected()
                    }
                }

            } catch (e: Exception) {
                this@MoveSender.log("Sending failed: ${e.message}")
            }

        }
    }
}
