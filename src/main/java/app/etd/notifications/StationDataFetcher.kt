/*
 * Downloads one station's data once per session under the manager's mutex, so concurrent fetches
 * run one at a time and the check and the download see the same state. An id already in
 * sessionData.listeners returns early. On success the data is applied, the id recorded and the
 * pair stored, while a logged failure leaves the id free for a later retry.
 */
package app.etd.notifications

import cz.melterel.etd.model.logger.log
import exceptions.CodedException
import retrofit2.HttpException

class StationDataFetcher(private val manager: StationDataManager, private val stationId: String) {

    suspend fun fetch() {
        manager.dataFlow.lock()

        // Data for this station was already downloaded
        val listeners = manager.sessionData.listeners
        if (listeners.firstOrNull { it == stationId } != null) {
            manager.dataFlow.unlock()
            return
        }

        try {
            manager.log("downloading data for station with id: $stationId")
            val data = manager.repository.sendGetStationData(stationId)

            StationDataManager.applyStationData(manager, stationId, data)

            manager.sessionData.listeners.add(stationId)

            val entry = Pair(stationId, data)
            StationDataManager.addEntry(manager, entry)

            manager.log("data downloaded $stationId")
        } catch (e: CodedException) {
            manager.log("ETDResponseCodeException ${e.message}")
        } catch (e: HttpException) {
            manager.log("retrofit2 HTTP exception: ${e.code()}")
        } catch (e: Exception) {
            manager.log("Sending failed: ${e.message}")
        }

        // Reached after any caught failure as well.
        manager.dataFlow.unlock()
    }
}
