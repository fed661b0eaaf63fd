package app.map4

import app.model.rows.DisplaySettings
import app.model.rows.SpeedometerType
import app.route.RowFactory
import app.route.TimetableRowBuilderTask
import app.spo.cancelled.ResultMapper
import app.tracks.TrackResolver

/**
 * The railway data model's row builder: the timetable's rows along the followed tracks, built by
 * app/route/TimetableRowBuilderTask (which fills the list it is given).
 */
class TimetableRowsBuilder : RowsBuilder {
    override suspend fun build(
        model: RailwayDataModel, tracks: List<TrackItem>, mode: SpeedometerType, sessionTime: Long
    ): List<Any> {
        val timetable = model.timetable ?: return emptyList()
        val cancelledIds = model.spoCancelled.state.value.filter { it.value }.keys.toList()
        val rows = ArrayList<Any>()
        val route = TimetableRowBuilderTask(
            model.activityType, model.stations.filterIsInstance<ResultMapper>(), cancelledIds, true, timetable,
            sessionTime, model.isMidnight, tracks, RowFactory(model.ttpDrawableProvider), DisplaySettings(false, false),
            model.displayState, TrackResolver(tracks), rows, emptyList(), null, emptyList(), mode, emptyList()
        ).build()
        model.currentState().trainRun = route.trainRun
        return rows
    }
}
