/*
 * Builds the list of timetable rows for a route, plus map data, from the timetable entries of the
 * given track sections. build() first stamps each entry with its section position and picks a
 * starting speedometer. It then walks every entry once. Entries without a station header become
 * point rows (general, rail-crossing or electric-signal) through the RowFactory. Station entries
 * become station rows, which take over the symbols and pictograms gathered since the previous
 * station. After the pass it indexes the rows, links each row to its next qualifying station and
 * stores the track points; an exception during the pass returns only the map data gathered so far.
 */
package app.route

import android.location.Location
import android.util.Log
import app.display.StationDisplayDefaults
import app.route.StationBoundaryBuilder as StationLocationBuilder
import app.map4.ActivityType
import app.map4.TrackItem
import app.map4.XmlDisplayState
import app.markers.RouteMarker
import app.model.rows.DisplaySettings
import app.model.rows.PositionInList
import app.model.rows.RailItem
import app.model.rows.Speedometer
import app.model.rows.SpeedometerType
import app.model.rows.StationItem
import app.nightmode.ui.HeaderDataTemp
import app.railway.TunnelBuilder
import app.model.rows.RailCrossItem
import app.trackstore.TrackStore
import app.tracks.TrackResolver
import com.google.android.gms.maps.model.LatLng
import app.map.toLocation
import cz.melterel.etd.model.database.tables.FileSvgEntity
import cz.melterel.etd.model.network.response.StationDataResponse
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.model.ETDTimetable
import cz.melterel.etd.xmlttp.model.Pictogram
import cz.melterel.etd.xmlttp.model.Point
import cz.melterel.etd.xmlttp.model.SpoRecords
import cz.melterel.etd.xmlttp.model.SquiggleController
import cz.melterel.etd.xmlttp.model.TimetableEntry
import cz.melterel.etd.xmlttp.model.row.ColumnBrake
import cz.melterel.etd.xmlttp.model.getSpeedometer
import cz.melterel.etd.xmlttp.model.gpsNotSet
import cz.melterel.etd.xmlttp.model.isElRailSignal
import cz.melterel.etd.xmlttp.model.isRailCross
import cz.melterel.etd.xmlttp.model.isSPO
import cz.melterel.etd.xmlttp.model.isSpeedometer
import cz.melterel.etd.xmlttp.model.isSpeedometerSet

/**
 * Holds every input for a single build() call; the constructor does no work, and lineEntries is
 * the only input that build() replaces, and only in a local copy.
 */
class TimetableRowBuilderTask(
    private val mode: ActivityType,
    private val lineEntries: List<String>,
    private val cancelledIds: List<*>,
    private val useSpoRecords: Boolean,
    private val timetable: ETDTimetable,
    private val time: Long,
    private val flag: Boolean,
    private val trackSections: List<TrackItem>,
    private val helper: RowFactory,
    private val rowCallback: DisplaySettings,
    private val displayState: XmlDisplayState,
    private val trackResolver: TrackResolver,
    private val extraRows: ArrayList<FileSvgEntity>,
    private val additionalEntries: List<Pair<String, Any?>>,
    private val rowFilter: String?,
    private val stationFilter: List<StationDataResponse>,
    private val dataModel: SpeedometerType,
    private val activeTrains: List<String>
) {

    /**
     * Returns RouteData with rows, speedometers, markers, km locations, rail-crossing items, entry
     * locations, tunnels, boundary points, track points and all point locations, in that order.
     */
    fun build(): RouteData {
        var lineEntries = this.lineEntries
        if (mode == ActivityType.NORMAL_XML) {
            val excluded = (StationDisplayDefaults.excludedPrimary +
                    StationDisplayDefaults.excludedSecondary +
                    StationDisplayDefaults.excludedTertiary).toSet()
            // In NORMAL_XML mode the list becomes every default entry minus the three excluded
            // sets, followed by the caller's entries; this list is what station.isAllowedToDisplay
            // receives once at least one row exists.
            lineEntries = StationDisplayDefaults.allEntries().minus(excluded) + lineEntries
        }

        Log.d("cancelledIds", "cancelledIds: " + cancelledIds.size)

        // With useSpoRecords false a fresh SpoRecords() supplies the filter; if
        // timetable.spoRecords is null, records is null and spoRecords ends up as an empty list.
        val records = if (useSpoRecords) timetable.spoRecords else SpoRecords()
        val spoRecords = records?.let { it.getSPORecords(it.filterType, time, flag) } ?: emptyList()
        println("Building with filter: ${records?.filterType}")

        val startTime = System.currentTimeMillis()

        val calculators = ArrayList<Speedometer>()
        val tracks = ArrayList<TrackPointData>()
        val locations = ArrayList<PointLocation>()
        val rows = ArrayList<RailItem>()
        val stations = ArrayList<StationItem>()
        val symbols = ArrayList<Location>()
        val timetableEntries = ArrayList<Any>()
        val pictograms = ArrayList<Location>()
        val markers = ArrayList<RouteMarker>()
        val railCrossItems = ArrayList<RailCrossItem>()
        val entryLocations = ArrayList<LocationEntry>()
        val stationLocationBuilder = StationLocationBuilder()
        val allLocations = ArrayList<Location>()
        val tunnelBuilder = TunnelBuilder(5)
        val routeLogger = SpoRouteBuilder()
        val boundaryBuilder = helper.boundaryBuilder

        // State carried from entry to entry: hasD3 turns on top borders later, squiggle and
        // currentBrake come from the latest station row, lastCalculator is the latest speedometer
        // and lastTrainLabel is threaded through buildTrainLabel.
        var hasD3 = false
        var squiggle = false
        var currentBrake: ColumnBrake? = null
        var lastCalculator: Speedometer? = null
        var lastTrainLabel = HeaderDataTemp("", "")

        try {
            // Entries are flattened in section order, so the index used below runs across all
            // sections rather than restarting per section.
            val entries = trackSections.flatMap { it.track.timetableEntry ?: emptyList() }

            val namedEntries = ArrayList<TimetableEntry>()
            for (trackSection in trackSections) {
                val timetableEntry = trackSection.track.timetableEntry
                if (timetableEntry != null) {
                    // This writes the section onto the same entry objects that `entries` holds, so
                    // every entry iterated below carries its section (trackId).
                    for (entry in timetableEntry) {
                        entry.trackId = trackSection.position
                        namedEntries.add(entry)
                    }
                }
            }

            val kindOfTrainList = timetable.sharedAttributes?.kindsOfTrain?.kindOfTrainList

            // start from the first speedometer point of type "1"
            for (entry in entries) {
                val point = entry.point
                if (point != null && point.isSpeedometer()) {
                    val speedometer = point.getSpeedometer()
                    // Seeding lastCalculator gives the first speedometer met in the main loop a
                    // predecessor to merge with; if no type "1" speedometer exists, it stays null
                    // until one appears.
                    if (speedometer != null && point.typPoint == "1") {
                        lastCalculator = speedometer
                        break
                    }
                }
            }

            for ((index, entry) in entries.withIndex()) {
                // Before the first row is added the display check gets an empty list; from the
                // second row on it gets lineEntries.
                val entryResultHolder = if (rows.isEmpty()) emptyList() else lineEntries

                val point = entry.point
                if (point != null) {
                    point.location?.let { allLocations.add(it) }
                }
                if (point != null) {
                    routeLogger.checkPoint(point, time)
                }
                if (point != null) {
                    stationLocationBuilder.processPoint(point)
                    point.location?.let { location ->
                        tracks.add(TrackPointData(point, location, entry.isD3))
                    }
                }
                if (point != null) {
                    if (point.isSpeedometer()) {
                        val speedometer = point.getSpeedometer()
                        if (speedometer != null) {
                            // The new speedometer is merged with the previous one before it
                            // replaces lastCalculator, so the order of points along the route
                            // matters.
                            helper.mergeSpeedometerFields(speedometer, lastCalculator)
                            calculators.add(speedometer)
                            tracks.lastOrNull()
                            lastCalculator = speedometer
                        }
                    } else {
                        tracks.lastOrNull()
                    }
                }

                // Tunnel points are recorded only outside NORMAL_XML mode, so tunnels stay empty
                // in that mode; point may be null here.
                if (mode != ActivityType.NORMAL_XML) {
                    tunnelBuilder.recordTunnelPoint(point)
                }

                if (entry.isD3) hasD3 = true
                helper.addStationLocation(symbols, point)

                if (point != null) {
                    point.location?.let { pictograms.add(it) }
                }

                val isD3 = entry.isD3
                val pointLocation = entry.point?.location
                val fallbackLocation = helper.entryLocation(entry)
                // The point's own location wins; the helper's fallback is used only when both
                // coordinates are non-zero, so for example (50.1, 0.0) is dropped.
                if (pointLocation != null) {
                    entryLocations.add(LocationEntry(pointLocation, isD3))
                } else if (fallbackLocation.latitude != 0.0 && fallbackLocation.longitude != 0.0) {
                    entryLocations.add(LocationEntry(fallbackLocation, isD3))
                }

                // The previous label goes in and the returned one replaces it, so each entry sees
                // the label built up from all entries before it.
                lastTrainLabel = helper.buildTrainLabel(entry, kindOfTrainList, lastTrainLabel)

                val trackInfo = trackResolver.resolve(entry.trackId)

                // An entry lacking a header or a station is handled as a bare point and never
                // reaches station building; such an entry with no point at all is skipped,
                // although its label, D3 flag and entry location were already recorded above.
                if (entry.entryHeader == null || entry.station == null) {
                    val generalPoint = entry.point ?: continue
                    Log.d("Build_row", "${generalPoint.kmPos}")

                    // Type "2" and type "3" points each add a marker built with 18.
                    if (generalPoint.typPoint == "2") {
                        LatLng(generalPoint.latitude ?: 0.0, generalPoint.longitude ?: 0.0).toLocation()
                        markers.add(RouteMarker(18))
                    }
                    if (generalPoint.typPoint == "3") {
                        LatLng(generalPoint.latitude ?: 0.0, generalPoint.longitude ?: 0.0).toLocation()
                        markers.add(RouteMarker(18))
                    }
                    // Type "0" and "9" points record their km position ("" when missing) and, once
                    // a speedometer is known, a speedometer derived from it.
                    if (generalPoint.typPoint == "0" || generalPoint.typPoint == "9") {
                        val kmPos = generalPoint.kmPos ?: ""
                        val markerLocation =
                            LatLng(generalPoint.latitude ?: 0.0, generalPoint.longitude ?: 0.0).toLocation()
                        locations.add(PointLocation(kmPos, markerLocation))
                        if (lastCalculator != null) {
                            val speedometer = generalPoint.getSpeedometer(lastCalculator)
                            if (speedometer != null) {
                                calculators.add(speedometer)
                                tracks.lastOrNull()
                            }
                        }
                    }

                    // Points marked notDisplay and points without GPS produce no row; they only
                    // feed the boundary builder and the pending symbol list.
                    if (generalPoint.notDisplay()) {
                        boundaryBuilder.addPoint(generalPoint)
                        helper.addStationLocation(symbols, point)
                    } else if (!generalPoint.gpsNotSet()) {
                        val kmPos = generalPoint.kmPos ?: ""
                        val markerLocation =
                            LatLng(generalPoint.latitude ?: 0.0, generalPoint.longitude ?: 0.0).toLocation()
                        locations.add(PointLocation(kmPos, markerLocation))
                        val isNormalXml = mode == ActivityType.NORMAL_XML
                        // A rail crossing gets its own row unless it is an SPO to display while
                        // the mode is NORMAL_XML; a point that is not a crossing gets its own row
                        // only if it is an electric rail signal. For example, a displayable SPO
                        // crossing in NORMAL_XML falls through to addGeneralRow, while the same
                        // crossing in another mode goes to addRailCrossRow.
                        if (generalPoint.isRailCross() && (!generalPoint.isSpoToDisplay || !isNormalXml) ||
                            !generalPoint.isRailCross() && generalPoint.isElRailSignal()
                        ) {
                            if (generalPoint.isRailCross()) {
                                Log.d("Build_row", "railcross  ${generalPoint.kmPos}")
                                helper.addRailCrossRow(
                                    index, generalPoint, lastTrainLabel, lastCalculator, squiggle, entry,
                                    dataModel, entryResultHolder, activeTrains, currentBrake, railCrossItems,
                                    symbols, point, rows, calculators, trackInfo, spoRecords, useSpoRecords,
                                    timetableEntries, time
                                )
                                boundaryBuilder.addPoint(generalPoint)
                            } else if (generalPoint.isElRailSignal()) {
                                Log.d("TEST", "isElRailSignal: ")
                                helper.addElRailSignalRow(
                                    index, lastCalculator, trackInfo, lastTrainLabel, generalPoint, entry,
                                    currentBrake, symbols, rows, calculators, squiggle
                                )
                                boundaryBuilder.addPoint(generalPoint)
                            } else if (generalPoint.isSpeedometerSet(dataModel) && !generalPoint.isElRailSignal()) {
                                helper.addTtpRow(
                                    index, lastCalculator, trackInfo, lastTrainLabel, generalPoint, entry,
                                    currentBrake, symbols, rows, calculators, squiggle
                                )
                                boundaryBuilder.addPoint(generalPoint)
                            }
                        } else {
                            Log.d(
                                "Build_row",
                                "ttp general for:  ${generalPoint.kmPos} is spo: ${generalPoint.isSPO()}"
                            )
                            helper.addGeneralRow(
                                generalPoint, dataModel, lastCalculator, index, lastTrainLabel, squiggle, entry,
                                entryResultHolder, activeTrains, currentBrake, symbols, rows, calculators,
                                trackInfo, spoRecords, useSpoRecords, timetableEntries, time
                            )
                            boundaryBuilder.addPoint(generalPoint)
                        }
                    } else {
                        boundaryBuilder.addPoint(generalPoint)
                        helper.addStationLocation(symbols, point)
                        Log.d("Build_row", "not set  ${generalPoint.kmPos}")
                    }
                    // This skips the station code below for every point entry, whichever branch
                    // ran.
                    continue
                }

                // The row receives the trackId stamped in the section loop and the label and
                // speedometer current at this entry.
                val row = helper.buildStationRow(
                    index,
                    entry,
                    timetable,
                    extraRows,
                    stations,
                    additionalEntries,
                    rowFilter,
                    entry.trackId,
                    displayState.isClickAble,
                    lastTrainLabel,
                    lastCalculator,
                    mode,
                    trackInfo
                )
                val columns = row.columns

                // The filter is passed both as pairs of station number ("" when null) to station
                // data and as the raw list.
                helper.applyStationInfo(row, stationFilter.map { it.stationNumber.orEmpty() to it.stationData }, stationFilter)
                // The squiggle flag and, below, the brake column are taken from this station even
                // when it is not displayed; the point rows that follow use them until the next
                // station.
                squiggle = row.hasSpecialFrontImage()
                Log.d("Rowbuilder", "station: ${columns.columnName.nameText} setting squigle: $squiggle")

                currentBrake = row.column
                // Every station entry records its location, whether or not it ends up as a row.
                locations.add(PointLocation(row.key, row.location))

                val station = entry.station
                val allowedToDisplay = station?.isAllowedToDisplay(entryResultHolder, row) ?: true
                // The first station is always admitted, because rows is still empty and the
                // display check is bypassed.
                if (allowedToDisplay || rows.isEmpty()) {
                    helper.assignStationLists(row, routeLogger, spoRecords)
                    // A station with an empty name is not added, and its pending symbols and
                    // pictograms are kept for the next named station; for example, points before
                    // an unnamed station and a named one all land on the named one.
                    if (columns.columnName.nameText.length > 0) {
                        row.symbols.addAll(symbols)
                        row.pickTogram.addAll(pictograms)
                        symbols.clear()
                        pictograms.clear()
                        stations.add(row)
                        Log.d(
                            "buildRowsFromTrackSections",
                            "adding station to all rows on km pos: ${columns.columnKmPosition.kmPositionText}"
                        )
                        rows.add(row)
                        stationLocationBuilder.appendData(row)
                        boundaryBuilder.addStation(row)
                        helper.setCurrentIdValue(row.speed)
                        // The current speedometer is added once more for each station entry,
                        // displayed or not, so calculators has a speedometer entry at every
                        // station.
                        if (lastCalculator != null) {
                            calculators.add(lastCalculator)
                            tracks.lastOrNull()
                        }
                    }
                } else {
                    if (lastCalculator != null) {
                        calculators.add(lastCalculator)
                        tracks.lastOrNull()
                    }
                    Log.d("Rowbuilder", "not displaying station: ${columns.columnName.nameText}")
                }
            }

            // Brake visibility is updated over the finished list, and only the last added station
            // is flagged as the last one.
            helper.updateBrakeVisibility(rows)
            if (stations.isNotEmpty()) {
                stations.last().isLastStation = true
            }
        } catch (e: Exception) {
            return RouteData(
                ArrayList(),
                ArrayList(),
                markers,
                locations,
                emptyList(),
                entryLocations,
                ArrayList(),
                helper.boundaryBuilder.points,
                tracks,
                allLocations
            )
        }

        // Everything from here runs only after the pass has finished without an exception.
        rowCallback.activityType = mode
        val size = rows.size
        var rowIndex = 0
        for (row in rows) {
            row.settings = rowCallback
            row.index = rowIndex
            val position = row.stateInfo!!
            // Ascent counts from the top and descent from the bottom; with 4 rows, row 0 gets 0
            // and 3, and row 3 gets 3 and 0.
            position.ascentPosition = rowIndex
            position.descentPosition = size - rowIndex - 1
            rowIndex++
        }

        val firstRow = rows.firstOrNull()
        val lastRow = rows.lastOrNull()
        // The first and last rows are bolded only when they are station rows; point rows at either
        // end stay unchanged.
        if (firstRow is StationItem) {
            firstRow.columns.columnName.isBold = true
        }
        if (lastRow is StationItem) {
            lastRow.columns.columnName.isBold = true
        }

        val controller = SquiggleController()
        controller.addSquigglesToStationList(rows.filterIsInstance<StationItem>())

        Log.d("Rowbuilder", "all rows size: ${rows.size}")
        Log.d("PERFORMANCE", "Time to build all rows: ${System.currentTimeMillis() - startTime}")


        // link every row to the nearest following station row that qualifies as next station
        var nextStation: StationItem? = null
        // The loop walks backwards so that nextStation is always the nearest qualifying station at
        // or after index i, and a qualifying station links to itself. A station is skipped if its
        // front image's day file contains "DoprDuvody", or if it has no front image, a negative
        // stay time and no stay-time image. For rows [A, point, B (skipped), C], C and B link to
        // C, the point links to C and A links to A; rows after the last qualifying station link to
        // null.
        for (i in rows.size - 1 downTo 0) {
            val row = rows[i]
            if (row is StationItem) {
                val columns = row.columns
                val hasFrontImage = columns.columnName.isImgFront != null
                val imgFront = columns.columnName.isImgFront
                val isTransportReason = imgFront?.dayModeFile?.contains("DoprDuvody") ?: false
                if (!(isTransportReason ||
                            !hasFrontImage && row.stationDetails.stayTimeMillis < 0 && columns.columnStayTime.img == null)
                ) {
                    nextStation = row
                }
            }
            row.linkedStation = nextStation
        }

        for (row in rows) {
            Log.d("NextStation", row.linkedStation.toString())
        }
        for (row in rows) {
            Log.d("Row_D3", "${row.kmPosition} is D3: ${row.isVisible}")
        }

        // Top borders are marked only if at least one entry was flagged D3.
        if (hasD3) {
            helper.markTopBorders(rows, mode)
        }
        tunnelBuilder.logTunnels()
        // Station boundaries are bound only after linking, using the same boundary builder that
        // collected points and stations during the pass.
        helper.bindStationBoundaries(rows, boundaryBuilder.points)
        helper.attachCameras(rows.filterIsInstance<StationItem>(), helper.getDefaultCameras())

        var displayIndex = 0
        // Display numbers repeat the positions already set as index, because the row order has not
        // changed since then.
        for (row in rows) {
            row.number = displayIndex
            displayIndex++
        }

        Log.d("Speedometers", "speedometers: " + calculators.joinToString { it.toString() })
        Log.d("Speedometers", "==============")
        Log.d("Speedometers", "speedometers: " + tracks.joinToString { it.toString() })
        Logger.i(
            "MINIFY_TEST",
            "Building for: " + mode + "all rows: " + rows.size + " speedomters: " +
                    calculators.size + " list of track points: " + tracks.size
        )
        // The track points are stored only on success; the exception path returns them without
        // saving.
        TrackStore.save(tracks)

        Log.d("SPORouteBuilder", "SPO ROUTE =====================")
        // A new RouteLogger is created for each recorded location and called with its key and
        // value.
        routeLogger.recordLocations.forEach { (key, value) -> RouteLogger(routeLogger)(key, value) }
        Log.d("SPORouteBuilder", "=====================")

        Log.d("AllRows", "builded: " + rows.joinToString { it.toString() })

        // On success the tunnels come from the tunnel builder and the boundary points from the
        // builder taken from the helper.
        return RouteData(
            rows,
            calculators,
            markers,
            locations,
            railCrossItems,
            entryLocations,
            tunnelBuilder.tunnels,
            boundaryBuilder.points,
            tracks,
            allLocations
        )
    }
}
