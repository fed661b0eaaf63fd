/*
 * Polls the repository for all trains, first after 3 seconds and then repeatedly while the
 * manager's scope stays active, passing any non-null train list to the view model. Cancellation is
 * rethrown to stop the loop, other failures are only logged, and each round ends with the
 * configured delay.
 */
package app.cinema

import app.cinema.CinemaTrainManager.Companion.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

class TrainRequestLoop(private val owner: CinemaTrainManager, private val delayMillis: Long) {
	suspend fun CoroutineScope.requestLoop() {
		delay(3000L)
		while (owner.scope.isActive) {
			try {
				log("sending request to get all trains in cinema mode")
				val response = owner.repository.sendGetAllTrainRequest()
				val payload  = response.trains
				if (payload != null) {
					log("trains received: ${response.trains.size}")
					owner.viewModel.onTrainsReceived(payload)
				}
			}catch (e: CancellationException) {
				log(" CancellationException ${e.message}")
				throw (e)
			}catch (e: Exception) {
				log(" Exception: ${e.message}")
			} finally {
				log("Delaying next request to $delayMillis")
				delay(delayMillis)
			}
		}
	}
}
