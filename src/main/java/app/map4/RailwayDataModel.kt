package app.map4

import android.content.Context
import app.model.rows.SpeedometerType
import app.move.TunnelTrack
import app.route.TrackPointData
import app.spo.cancelled.CancelledSpoController
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.response.StationDataResponse
import cz.melterel.etd.model.repositories.FileSVGRepository
import cz.melterel.etd.model.repositories.FileXMLSJRRepository
import cz.melterel.etd.xmlttp.model.ETDTimetable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ride.TtpState
import rows.RideDetail
import spo.model.FilterType
import timetable.TimetableParser

/** Builds the rows of the timetable along the followed [tracks] (one track of each section). */
fun interface RowsBuilder {
    suspend fun build(model: RailwayDataModel, tracks: List<TrackItem>, mode: SpeedometerType, sessionTime: Long): List<Any>
}

/** The ride's place in the rows: the current row, and the train's run that the header shows. */
class RideProgress {
    var position: Int = -1
    var trainRun: String? = null
}

/**
 * The timetable of the ride (T02/T03): reads the stored XML file of the train, parses it, builds
 * the rows of the chosen track and hands them to the screen ([listener], the row [listeners],
 * [viewModelState]).
 */
class RailwayDataModel(
    private val fileXmlRepository: FileXMLSJRRepository,
    val imagesRepository: FileSVGRepository,
    val context: Context,
    val viewModelState: RideState,
    val ttpDrawableProvider: TtpDrawableProvider,
    val ttpState: TtpState,
    val spoCancelled: CancelledSpoController,
    private val listener: RailwayDataListener,
) {
    val listeners = ArrayList<RowsListener>()
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val displayState = XmlDisplayState()
    var timetable: ETDTimetable? = null
    /** The stored file the timetable was read from (its version and enrichment go to the backend). */
    var fileEntity: FileXMLEntity? = null
    var rows: List<Any> = emptyList()
    /** The stations' remote data; empty until fetched (LoadDataCoroutine). */
    var railwayLocations: List<StationDataResponse>? = emptyList()
    var filterType: FilterType = FilterType.NONE
    var activityType: ActivityType = ActivityType.UNSPECIFIED
    var displayMode: SpeedometerType = SpeedometerType.SPEEDOMETER_N_DOWN
    /** The time the SPO records are judged at: the train's departure, else the time of loading. */
    var sessionTime: Long = 0L
    var trackController: TrackController? = null
    /** Builds the displayed rows of the timetable (app/route/TimetableRowBuilderTask). */
    var rowsBuilder: RowsBuilder? = null
    var stations: List<Any> = emptyList()
    var isMidnight = false
    /** The station the train was activated from (the new TJŘ applies from it); the row builder notes it. */
    var sr70: String? = null
    private val progress = RideProgress()
    /** The located points of the followed tracks, in route order: where the ride can be. */
    var trackPoints: List<TrackPointData> = emptyList()
    /** The tunnels on the followed tracks (tunnel mode), as the row builder's TunnelBuilder collected them; none in NORMAL_XML. */
    var tunnels: List<TunnelTrack> = emptyList()

    fun currentState(): RideProgress = progress

    @JvmName("currentRows")
    fun getRows(): List<Any> = rows

    fun requireTrackController(): TrackController = trackController!!

    fun currentTrack(): TrackItem = requireTrackController().currentTrack()!!

    /** The track the ride follows (the header's track selection). */
    fun current(): TrackItem = currentTrack()

    /** Shows the ride at row [position]. */
    fun showPosition(position: Int) {
        viewModelState.currentItem.value = rows.getOrNull(position)
    }

    /** Follows track [id] and rebuilds the rows for it. */
    fun selectTrack(id: Int) {
        requireTrackController().selectedRow = id
        readRoute(id)
        coroutineScope.launch {
            RowLoader(this@RailwayDataModel, id)()
            listener.setRows(rows)
            publishRideDetail()
        }
    }

    /**
     * Loads the train's timetable [fileName] (parsed again only when [forceReload] or none is
     * loaded) and builds its rows. A file that is missing or is no timetable leaves the rows
     * empty and reports the error on viewModelState.errorLive.
     */
    suspend fun loadTimetable(
        fileName: String,
        sr70: String?,
        stations: List<Any>,
        speedometerType: SpeedometerType,
        activityType: ActivityType,
        forceReload: Boolean,
        filter: FilterType,
        isMidnight: Boolean,
        departureTime: Long,
    ) {
        Logger.i("RailwayDataModel", "load timetable $fileName from station $sr70, filter $filter")
        this.sr70 = sr70
        this.stations = stations
        this.displayMode = speedometerType
        this.activityType = activityType
        this.isMidnight = isMidnight
        this.filterType = filter
        sessionTime = if (departureTime > 0) departureTime else System.currentTimeMillis()
        if (forceReload || timetable == null) {
            val entity = withContext(Dispatchers.IO) { fileXmlRepository.getFileFromDatabaseWithChunks(fileName) }
            fileEntity = entity
            val parsed = entity?.file?.let { TimetableParser.fromFile(it) }
            if (parsed == null) {
                Logger.i("RailwayDataModel", "timetable $fileName not loaded")
                viewModelState.errorLive.value = fileName
                return
            }
            timetable = parsed
            trackController = TrackController(parsed.route?.trackSectionList ?: emptyList())
        }
        val loaded = timetable!!
        // The departure from the first station: the log-earlier guard (LogEarlierController) reads it.
        displayState.startTime = requireTrackController().tracksFor(requireTrackController().selectedRow)
            .firstNotNullOfOrNull { item -> item.track.timetableEntry?.firstNotNullOfOrNull { it.station?.departure?.ifEmpty { null } } }
        loaded.spoRecords?.filterType = filter
        viewModelState.activeTimetable = loaded
        viewModelState.timetableLive.value = loaded
        viewModelState.timetableFlow.value = loaded
        listener.setAvailableFilterType(filter)
        readRoute(requireTrackController().selectedRow)
        RowLoader(this, requireTrackController().selectedRow)()
        listener.setRows(rows)
        publishRideDetail()
    }

    /** Reads the track points of the route along track [track]. */
    private fun readRoute(track: Int) {
        val points = ArrayList<TrackPointData>()
        for (item in requireTrackController().tracksFor(track)) {
            for (entry in item.track.timetableEntry ?: emptyList()) {
                val point = entry.point ?: continue
                point.location?.let { points.add(TrackPointData(point, it, entry.isD3)) }
            }
        }
        trackPoints = points
    }

    /**
     * Builds the rows of the route along track [track] with speed signals of type [mode], through
     * [rowsBuilder]; without one the rows stay as they are.
     */
    suspend fun getRowsFromTracks(track: Int, mode: SpeedometerType, sessionTime: Long): List<Any> {
        val builder = rowsBuilder
        if (timetable == null || builder == null) {
            Logger.i("RailwayDataModel", "no timetable or no row builder: rows unchanged")
            return rows
        }
        val tracks = requireTrackController().tracksFor(track)
        return withContext(Dispatchers.Default) { builder.build(this@RailwayDataModel, tracks, mode, sessionTime) }
    }

    private fun publishRideDetail() {
        val tracks = trackController?.parallelTracks() ?: emptyList()
        listener.setRideDetail(RideDetail(progress.trainRun, RideDetail.Tracks(tracks)))
    }
}
