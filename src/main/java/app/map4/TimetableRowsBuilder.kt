package app.map4

import app.model.rows.SpeedometerType
import app.route.RowFactory
import app.route.TimetableRowBuilderTask
import app.tracks.TrackResolver
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.CrossingOpRepository
import cz.melterel.etd.model.database.tables.QualifiersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The railway data model's row builder: the timetable's rows along the followed tracks,
 * built by app/route/TimetableRowBuilderTask with the pictogram images stored on the device and
 * the stations' remote data. Hidden are the qualifiers the model was loaded with and those the app
 * keeps from the backend (/LOG/TrackQualifier, stored at start-up by PictureViewModel); a crossing
 * the driver marked on the train stays shown.
 */
class TimetableRowsBuilder(
    /** The stations (SR70) where the train's route goes on by bus (NAD), from the train's activation. */
    private val busReplacements: () -> List<String> = { emptyList() },
) : RowsBuilder {
    override suspend fun build(
        model: RailwayDataModel, tracks: List<TrackItem>, mode: SpeedometerType, sessionTime: Long
    ): List<Any> {
        val timetable = model.timetable ?: return emptyList()
        val cancelledIds = model.spoCancelled.state.value.filter { it.value }.keys.toList()
        val images = withContext(Dispatchers.IO) { model.imagesRepository.getAllFiles() }.orEmpty()
        val database = DatabaseInstance.getInstance(model.context)
        val hidden = withContext(Dispatchers.IO) { QualifiersRepository(database.qualifiersDao).getAllQualifiers() }
        // the level crossings the driver marked on this train (app.crossing.CrossingOPController)
        val markedCrossings = withContext(Dispatchers.IO) {
            CrossingOpRepository(database.crossingDao).getAllByTrIdent(timetable.tRIdent.orEmpty()).map { it.crossingIdentification }
        }
        val route = TimetableRowBuilderTask(
            model.activityType, model.stations.filterIsInstance<String>() + hidden, cancelledIds, true, timetable,
            sessionTime, model.isMidnight, tracks, RowFactory(model.ttpDrawableProvider), model.displayState.routeFlags,
            model.displayState, TrackResolver(model.requireTrackController().sections, tracks), ArrayList(images),
            busReplacements().map { it to null }, model.sr70, model.railwayLocations.orEmpty(), mode, markedCrossings
        ).build()
        model.currentState().trainRun = route.rows.firstOrNull()?.stationType?.abbreviation
        model.tunnels = route.tunnels
        return route.rows
    }
}
