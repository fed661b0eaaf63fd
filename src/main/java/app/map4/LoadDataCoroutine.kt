package app.map4

import android.util.Log
import app.etd.notifications.StationDataManager
import app.model.rows.Speedometer
import app.model.rows.StationItem
import app.route.RowFactory
import app.route.StationBoundaryBuilder
import app.settings.ui.SettingsPreferences
import com.google.android.gms.maps.model.LatLng
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.response2.getLineNames
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import results.ResultUtils
import spo.model.FilterType

internal class LoadDataCoroutine(private val viewModel: MainXMLTTPViewModel, private val forceReload: Boolean) {
    suspend fun run() {
        try {
            val fileName = viewModel.trainInfo.fileName
            val model = viewModel.railwayModel
            // Fetches only when the list exists and is empty; a null list is left alone. A failed
            // fetch leaves an empty list, so the next run retries.
            if (model.railwayLocations?.isEmpty() == true) {
                model.railwayLocations = try {
                    viewModel.repository.sendGetAllStationData()
                } catch (e: Exception) {
                    Logger.i("ViewModel", "failed to sendGetAllStationData" + e.message)
                    emptyList()
                }
            }
            ResultUtils.log("  getting filter by TR: ${viewModel.trainInfo.trainTranspordID}");
            val filterEntity = viewModel.spoCheckedRepository.getByTrIdent(viewModel.trainInfo.trainTranspordID)
            ResultUtils.log("getting start filter: ${filterEntity?.isChecked}");
            // The trip's filter applies only when a stored entry for this train is checked;
            // otherwise FilterType.NONE.
            val useFilter = if (filterEntity?.isChecked == true) viewModel.trainInfo.filterType else FilterType.NONE
            ResultUtils.log(" start filter: ${viewModel.trainInfo.filterType} selected filter: $useFilter");
            model.loadTimetable(
                fileName,
                viewModel.trainInfo.sr70,
                viewModel.routeSource.snapshot().stations,
                viewModel.speedometerSource.speedometerType(),
                viewModel.activityType,
                forceReload,
                useFilter,
                viewModel.trainInfo.isMidnight,
                viewModel.trainInfo.departureTime,
            )
            // Must follow loadTimetable, because the station rows come from the freshly loaded
            // model.
            viewModel.stationDataManager = StationDataManager(
                repository = viewModel.repository,
                stationItems = model.getRows().filterIsInstance<StationItem>(),
                speedometer = viewModel.speedometer,
            )
            StationBoundaryBuilder(0)
            Speedometer("", listOf(LatLng(0.0, 0.0)), "", "", "", "", "", "")
            model.timetable?.let { timetable ->
                viewModel.stationPointHolder.stationPoints = RowFactory.buildStationPoints(timetable)
                // A settings value that is not SettingsPreferences throws here and is swallowed by
                // the outer catch, skipping the steps after it.
                if ((viewModel.settingsHolder.flow.value as SettingsPreferences).allowETCS)
                    viewModel.etcsController?.scheduleDownload(timetable.getLineNames())
            }

            // Set only once, so a forced reload keeps the station list already shown.
            if (viewModel.rideState.stationItems.value == null) {
                viewModel.rideState.stationItems.value =
                    model.getRows().filterIsInstance<StationItem>()
            }
            viewModel.trainInfo.isOffline
            viewModel.openFileSender.openFile(
                fileName = fileName,
                autoOpen = viewModel.autoOpen,
                openTime = viewModel.openTime,
            )
        } catch (e: Exception) {
            // Any failure is logged and swallowed, and openFile is then not called.
            Log.d("LoadFileExc","loadData2: exception: ${e.message}");
            e.printStackTrace()
        }
    }
}
