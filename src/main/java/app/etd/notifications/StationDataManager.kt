/*
 * Holds what station-data downloads share: the repository, the ride's stations, the session state,
 * a Main-thread scope and the mutex that StationDataFetcher locks. The companion stores each
 * downloaded id/data pair once in sessionData.observers. It also copies two distance values from
 * the data into the station whose sr70 matches the id.
 */
package app.etd.notifications

import app.map4.XmlDisplayState
import app.model.rows.StationItem
import cz.melterel.etd.model.logger.log
import cz.melterel.etd.model.network.response.StationData
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

class StationDataManager(
    etdRepo: IETDRepository,
    stations: ArrayList<StationItem>,
    mainSessionData: XmlDisplayState,
) {

    val repository = etdRepo

    val stations: List<StationItem> = stations

    val sessionData = mainSessionData

    val scope = CoroutineScope(Dispatchers.Main + Job())

    val dataFlow = Mutex()

    companion object {
        fun addEntry(manager: StationDataManager, entry: Pair<String, List<StationData>>) {
            // A pair whose id is already stored is kept and the new one is dropped, so the first
            // download wins.
            val insertItemIfNovel = manager.sessionData.observers.firstOrNull { (it as Pair<*, *>).first == entry.first }
            if (insertItemIfNovel == null) {
                manager.sessionData.observers.add(entry)
            }
        }

        fun applyStationData(manager: StationDataManager, stationId: String, data: List<StationData>) {
            // Data for an id that matches no station is not applied.
            val stationItem: StationItem? = manager.stations.firstOrNull { it.alertDistances.sr70 == stationId }

            if (stationItem != null) {
                manager.updateDistance("distanceAlert", data, stationItem)
                manager.updateDistance("distanceNextLine", data, stationItem)
            }
        }
    }

    fun updateDistance(name: String, data: List<StationData>, stationItem: StationItem) {
        // Only the first entry with the key counts. A value that is not an integer, such as
        // "12.5", is logged and the field keeps its old value.
        val element = data.firstOrNull { it.key == name } ?: return

        when (name) {
            "distanceAlert" -> {
                try {
                    stationItem.alertDistances.stationAlertRange = element.value.toInt()
                } catch (e: Exception) {
                    log("Nepoda\u0159ilo se na\u010dist udaj: distanceAlert")
                }
            }
            "distanceNextLine" -> {
                try {
                    stationItem.alertDistances.stationBorderRange = element.value.toInt()
                } catch (e: Exception) {
                    log("Nepoda\u0159ilo se na\u010dist udaj: distanceNextLine")
                }
            }
        }
    }
}
