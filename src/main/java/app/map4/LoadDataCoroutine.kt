/*
 * Loads the train's timetable and sets up what depends on it, in one pass whose exceptions are all
 * caught and logged. Station data is fetched first if the railway model holds an empty list. The
 * timetable is then loaded with the filter chosen for this transport id. Only after that are its
 * station rows handed to a new StationDataManager and to the ride state, the ETCS download
 * scheduled, and the file reported as opened with its enhancement flag and version.
 */
package app.map4

import android.util.Log
import app.etd.notifications.StationDataFetcher
import app.etd.notifications.StationDataManager
import app.model.rows.StationItem
import app.core3.SpeedometerSettings
import app.settings.ui.SettingsPreferences
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.response2.getLineNames
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import common.ResultUtils
import kotlinx.coroutines.launch
import spo.model.FilterType

internal class LoadDataCoroutine(private val viewModel: MainXMLTTPViewModel, private val forceReload: Boolean) {
    suspend fun run() {
        try {
            val fileName = viewModel.intentData.fileName
            val model = viewModel.railwayModel
            // Only an empty list triggers the fetch; a null list is left as it is. A failed fetch
            // stores an empty list, so the next run tries again.
            if (model.railwayLocations?.isEmpty() == true) {
                model.railwayLocations = try {
                    viewModel.repository.sendGetAllStationData()
                } catch (e: Exception) {
                    Logger.i("ViewModel", "failed to sendGetAllStationData" + e.message)
                    emptyList()
                }
            }
            ResultUtils.log("  getting filter by TR: ${viewModel.intentData.trainTranspordID}");
            val filterEntity = viewModel.spoCheckedRepository.getByTrIdent(viewModel.intentData.trainTranspordID)
            ResultUtils.log("getting start filter: ${filterEntity?.isChecked}");
            // The intent's filter applies only when the stored entity for this transport id is
            // checked; a missing or unchecked entity gives FilterType.NONE.
            val useFilter = if (filterEntity?.isChecked == true) viewModel.intentData.filterType else FilterType.NONE
            ResultUtils.log(" start filter: ${viewModel.intentData.filterType} selected filter: $useFilter");
            model.loadTimetable(
                fileName,
                viewModel.intentData.sr70,
                emptyList(),
                SpeedometerSettings(model.context).speedometerType,
                viewModel.activityType,
                forceReload,
                useFilter,
                viewModel.intentData.isMidnight,
                viewModel.intentData.departureTime,
            )
            // Built after loadTimetable because its stations are the StationItem rows of the
            // loaded timetable, copied into a new ArrayList.
            viewModel.stationDataManager = StationDataManager(
                etdRepo = viewModel.repository,
                stations = ArrayList(model.getRows().filterIsInstance<StationItem>()),
                mainSessionData = model.displayState,
            )
            // Each station's alert and border distances are fetched once, on the manager's scope.
            viewModel.stationDataManager?.let { m -> m.stations.forEach { m.scope.launch { StationDataFetcher(m, it.alertDistances.sr70).fetch() } } }
            model.timetable?.let { timetable ->
                // The ETCS documents of the train's lines, while the "allow_etcs" setting is on.
                if (SettingsPreferences(model.context).preferences.getBoolean("allow_etcs", true))
                    viewModel.etcsController?.scheduleDownload(timetable.getLineNames())
            }

            // The station items are set only when still null, so a later forced reload keeps the
            // list already published.
            if (viewModel.rideState.stationItems.value == null) {
                viewModel.rideState.stationItems.value =
                    model.getRows().filterIsInstance<StationItem>()
            }
            viewModel.intentData.isOffline
            viewModel.openFileSender.openFile(
                fileName = fileName,
                flag = model.fileEntity?.wasEnhanced,
                someLong = model.fileEntity?.version,
            )
        } catch (e: Exception) {
            // An exception from any step ends the run here, so the steps after the failing one are
            // skipped, leaving only a debug log and the stack trace.
            Log.d("LoadFileExc","loadData2: exception: ${e.message}");
            e.printStackTrace()
        }
    }
}
