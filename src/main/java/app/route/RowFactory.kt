/*
 * Turns timetable data into display rows for a route list: station rows, signal, point,
 * level-crossing and general rows, plus map points, train labels and locations. The add*Row
 * methods share caller-owned lists: each new row takes every pending location from `activities`,
 * then clears it, and is appended both to `allRows` and to the internal boundary builder in call
 * order. `buildStationRow` reads and updates `trainCache`, so the order of its calls decides which
 * rows get a train-change note. After the rows exist, the caller runs the marking methods (top
 * borders, brake visibility, station boundaries, cameras) over the finished list, and these change
 * flags on the items in place. `currentId` is set through `setCurrentIdValue` and is stamped onto
 * every point-based row built after that call.
 */
package app.route

import cache.RawQuery
import exceptions.NothingToDisplayException
import app.nightmode.ui.HeaderDataTemp
import app.model.rows.PointItem
import app.model.rows.RailCrossItem
import app.model.rows.RailItem
import app.model.rows.RowRailCross
import app.model.rows.RowRailSignal
import app.model.rows.RowStationData
import app.model.rows.RowTimes
import app.model.rows.RowXmlObligationStatus
import app.model.rows.RowXmlVisualData
import app.model.rows.PositionInList
import app.model.rows.RowXmlColumns
import app.model.rows.Speedometer
import app.model.rows.SpeedometerType
import app.model.rows.StationItem
import app.model.rows.TracksInfo
import spo.model.SpoRecord
import app.map4.ActivityType
import app.map4.TtpDrawableProvider
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import app.map.toLocation
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.response.StationData
import cz.melterel.etd.model.network.response.StationDataResponse
import cz.melterel.etd.model.network.response2.findImage
import cz.melterel.etd.model.network.response2.findPictogram
import cz.melterel.etd.model.database.tables.FileSvgEntity
import app.components.AppUtils
import cz.melterel.etd.model.network.response2.setImages
import cz.melterel.etd.model.network.response2.getListOfImagesPrecautionColumn
import cz.melterel.etd.model.network.response2.getBrakePercentIdRowXmlItem
import cz.melterel.etd.model.network.response2.getBrakePercentId
import cz.melterel.etd.model.network.response2.getListOfTrackSection
import cz.melterel.etd.xmlttp.entity.RowXmlItemStation
import cz.melterel.etd.xmlttp.model.BrakePercentRow
import cz.melterel.etd.xmlttp.model.ETDTimetable
import cz.melterel.etd.xmlttp.model.KindOfTrain
import cz.melterel.etd.xmlttp.model.Point
import cz.melterel.etd.xmlttp.model.PointToIdConvertor
import cz.melterel.etd.xmlttp.model.Pictogram
import cz.melterel.etd.xmlttp.model.TTP
import cz.melterel.etd.xmlttp.model.TTPTAB3a
import cz.melterel.etd.xmlttp.model.TimetableEntry
import cz.melterel.etd.xmlttp.model.TrackSection
import cz.melterel.etd.xmlttp.model.Train
import cz.melterel.etd.xmlttp.model.getSpeedometer
import cz.melterel.etd.xmlttp.model.getTTPImagesWithText
import cz.melterel.etd.xmlttp.model.isElRailSignal
import cz.melterel.etd.xmlttp.model.isSpeedometer
import cz.melterel.etd.xmlttp.model.isSpeedometerSet2
import cz.melterel.etd.xmlttp.model.isRSpeedometerFilled
import cz.melterel.etd.xmlttp.model.isSPO
import cz.melterel.etd.xmlttp.model.isNotAllowedToDisplay
import cz.melterel.etd.xmlttp.model.row.ColumnArrival
import cz.melterel.etd.xmlttp.model.row.ColumnBrake
import cz.melterel.etd.xmlttp.model.row.isSameAs
import cz.melterel.etd.xmlttp.model.row.ColumnDeparture
import cz.melterel.etd.xmlttp.model.row.ColumnKmPosition
import cz.melterel.etd.xmlttp.model.row.ColumnName
import cz.melterel.etd.xmlttp.model.row.ColumnPrecaution
import cz.melterel.etd.xmlttp.model.row.ColumnStayTime
import cz.melterel.etd.xmlttp.model.row.ColumnTrack
import cz.melterel.etd.xmlttp.model.row.ColumnTrainNumber
import cz.melterel.etd.xmlttp.model.row.NoteData
import java.util.StringTokenizer
import java.util.NoSuchElementException

/**
 * Builds UI row objects from track sections, station entries, and TTP data.
 */
class RowFactory(private val drawables: TtpDrawableProvider?) {
    /**
     * Keeps the last kind-of-train id and train number seen by `buildStationRow` from one call to
     * the next. This is how a station row can tell that the train changed since the row before it.
     */
    private val trainCache = RawQuery()
    /**
     * Receives every row that is actually displayed, in the same order as `allRows`. Rows that are
     * skipped or kept hidden are never appended here.
     */
    private val rowSink = StationBoundaryBuilder()
    /**
     * Returns the same builder instance on every read, so callers see the rows collected so far.
     */
    internal val boundaryBuilder: StationBoundaryBuilder get() = rowSink

    /**
     * One shared instance is passed to every row built without timetable speed data, so any change
     * made to it through one row is seen by all the others.
     */
    private val defaultSpeedometer = Speedometer(
        "", LatLng(0.0, 0.0).toLocation(), "", "", "", "", "", ""
    )
    /**
     * Written into each point-based row as it is built, until `setCurrentIdValue` replaces it.
     */
    private var currentId = "X"

    /**
     * Sets `signalState.isFocused` on each item, which marks the first row of every run of visible
     * items and the first hidden row after such a run. For example, visibility [T, T, F, T] gives
     * focus [T, F, T, T]. [T, T] first gives [T, F], and then the first item is reset to F because
     * no visible-to-hidden change was found.
     */
    fun markTopBorders(allData: List<Any>, activityType: ActivityType) {
        // In INTEGRATED mode every element is cast to RailItem, so the list must hold only
        // RailItems or the cast throws a ClassCastException.
        val stationItems = if (activityType == ActivityType.INTEGRATED) {
            allData
        } else {
            allData.filterIsInstance<StationItem>()
        }
        Log.d("//RowFactory", "add top borders to items called")
        // Stays true only while no change from a visible item to a hidden one has been found, and
        // it decides the reset after the loop.
        var wasLast = true
        stationItems.forEachIndexed { i, itemCurrent ->
            itemCurrent as RailItem
            if (i == 0) {
                itemCurrent.signalState.isFocused = itemCurrent.isVisible
            } else {
                val itemPrevious = stationItems[i - 1] as RailItem
                itemCurrent.signalState.isFocused =
                    !itemPrevious.isVisible && itemCurrent.isVisible
                if (itemPrevious.isVisible && !itemCurrent.isVisible) {
                    Log.d(
                        "RowBuilder",
                        "previous item is D3 curent is D1 current item:  " + itemCurrent.kmPosition
                    )
                    itemCurrent.signalState.isFocused = true
                    wasLast = false
                }
            }
        }
        // On an empty list `first()` throws NoSuchElementException, which is caught here, so the
        // method then does nothing.
        if (wasLast) {
            try {
                (stationItems.first() as RailItem).signalState.isFocused = false
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * For each (sr70, data) pair, finds the first station whose sr70 matches and sets its camera
     * data. Pairs that match no station are ignored. Every element examined is cast to StationItem
     * and every pair's value to CameraData, so other types throw.
     */
    fun attachCameras(
        allData: List<Any>,
        cameras: List<Pair<String, Any?>>,
    ) {
        for (camera in cameras) {
            // attach cameras
            val stationItem = allData.firstOrNull {
                it as StationItem
                it.alertDistances.sr70 == camera.first
            } as StationItem?
            stationItem?.cameraData = camera.second as RowXmlItemStation.CameraData
        }
    }

    /**
     * Matches the station by its sr70 key in both responses. The first matching distance list is
     * applied twice, once under each of the two distance keys. From the first matching station
     * response, the value of its "stationInfo" entry becomes the name column's additional data.
     * When there is no match or the value is null, nothing changes.
     */
    fun applyStationInfo(
        stationItem: StationItem,
        alertDistanceDataResponse: List<Pair<String, Any?>>,
        columnsAndAlertDistance: List<StationDataResponse>,
    ) {
        alertDistanceDataResponse.firstOrNull {
            it.first == stationItem.alertDistances.sr70
        }
            ?.let {
                StationItem.applyStationDataDistance(
                    "distanceAlert", (it.second as List<StationData>), stationItem
                )
                StationItem.applyStationDataDistance(
                    "distanceNextLine",
                    (it.second as List<StationData>),
                    stationItem
                )
            }
        columnsAndAlertDistance.firstOrNull {
            it.stationNumber == stationItem.alertDistances.sr70
        }
            ?.stationData?.
            firstOrNull { it.key == "stationInfo" }?.
            let { stationData -> stationData.value?.let { stationItem.columns.columnName.additionalData = it } }
    }

    /**
     * Takes the builder's pending instruction ids and empties that list, so the same ids are not
     * handed to the next station. Each id is resolved to the first SpoRecord with that
     * instructionId. Ids with no record are dropped, and an id listed twice yields the record
     * twice.
     */
    internal fun assignStationLists(
        stationItem: StationItem,
        builder: SpoRouteBuilder,
        spoData: List<SpoRecord>,
    ) {
        val startRecords = builder.startRecords
        val endRecords = builder.records
        val pendingIds = endRecords.toList()
        // The ids are copied before the clear, because `endRecords` is the builder's own list.
        endRecords.clear()

        val pendingRecords = ArrayList<SpoRecord>()
        for (id in pendingIds) {
            val foundRecord = spoData.firstOrNull { it.instructionId == id }
            if (foundRecord != null) {
                pendingRecords.add(foundRecord)
            }
        }

        stationItem.pendingList = pendingRecords.toMutableList()
        // Start and side-panel records are copied but not cleared, so the builder keeps them for
        // later stations.
        stationItem.visibleItems = startRecords.toList()
        stationItem.hiddenItems = builder.sidePanelRecords.toList()
    }

    /**
     * Gives each boundary to the first station whose display name equals the boundary's station
     * name. When two boundaries name the same station, the later one wins. Stations with no
     * matching boundary keep their current `checkName`.
     */
    fun bindStationBoundaries(
        allData: List<Any>,
        stationBoundaries: ArrayList<StationBoundaryRange>,
    ) {
        val stationItems = allData.filterIsInstance<StationItem>()

        for (boundary in stationBoundaries) {
            val matchingStation = stationItems.firstOrNull { it.getDisplayName() == boundary.stationName }
            if (matchingStation != null) {
                matchingStation.checkName = boundary
            }
        }

        for (station in stationItems) {
            val km = station.kmPosition
            val name = station.getDisplayName()
            val before = station.checkName.distanceBefore
            val after = station.checkName.distanceAfter
            Log.d("StationBoundary", "Station: $km -$name - $before - $after")
        }
    }

    /**
     * Adds the point's speedometer for the given timetable data, but only when that data exists
     * and the point yields a speedometer.
     */
    private fun appendSpeedometerForPoint(
        point: Point,
        timetableData: Speedometer?,
        speedometers: ArrayList<Speedometer>,
    ) {
        if (timetableData == null) return
        point.getSpeedometer(timetableData)?.let { speedometers.add(it) }
    }

    /**
     * Builds a signal row whose symbols are bitmaps. Each record's signal code is mapped to an id
     * and drawn into a 100×100 ARGB bitmap. Records with no drawable, or a null provider, add no
     * bitmap. The row's id is `defaultId + 1`.
     */
    fun addElRailSignalRow(
        defaultId: Int,
        timetableData: Speedometer?,
        trackInfo: TracksInfo,
        track: HeaderDataTemp,
        point: Point,
        entry: TimetableEntry,
        brake: ColumnBrake?,
        activities: ArrayList<Location>,
        allRows: ArrayList<RailItem>,
        speedometers: ArrayList<Speedometer>,
        isTemporalSpeeedometer: Boolean
    ) {
        Log.d("Rowbuilder", "setting squigle: on km: " + point.kmPos + " - " + isTemporalSpeeedometer)
        val m: ArrayList<Bitmap> = arrayListOf()
        if(point.isElRailSignal()){
            point.elRailSignal?.records?.forEach {
                val c = PointToIdConvertor.INSTANCE.getIdFromElRailSignalCode(it.signalCode)
                drawables?.getTtpDrawable(c)?.let {
                    val bm = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bm)
                    it.setBounds(0, 0, 100, 100)
                    it.draw(canvas)
                    m.add(bm)
                }
            }
        }
        RowRailSignal(
            defaultId + 1,
            point.name,
            point.kmPos ?: "",
            track,
            timetableData ?: defaultSpeedometer,
            isTemporalSpeeedometer,
            point.qualifier,
            RowXmlVisualData(),
            PositionInList(0, 0),
            pointLocation(point),
            entry.trackId,
            point,
            currentId, m, brake,  trackInfo
        ).also { signal ->
            signal.symbols.addAll(activities)
            activities.clear()
            Log.d(
                "buildRowsFromTrackSections",
                "adding elrail signal to allrows on km: " + point.kmPos
            )
            allRows.add(signal)
            rowSink.appendData(signal)
            // Visibility is set after the row has been appended, which does not matter because the
            // same object is shared by both lists.
            signal.isVisible = entry.isD3
            appendSpeedometerForPoint(point, timetableData, speedometers)
        }
    }

    /**
     * Builds a point row the same way as the signal row, without bitmaps. Unlike the other
     * builders it never sets `isVisible`, so the row keeps the default from its constructor.
     */
    fun addTtpRow(
        defaultId: Int,
        timetableData: Speedometer?,
        trackInfo: TracksInfo,
        track: HeaderDataTemp,
        point: Point,
        entry: TimetableEntry,
        brake: ColumnBrake?,
        activities: ArrayList<Location>,
        allRows: ArrayList<RailItem>,
        speedometers: ArrayList<Speedometer>,
        isTemporalSpeeedometer: Boolean
    ) {
        Log.d("buildRowsFromTrackSections", "adding RowXmlItemTTP  on km: " + point.kmPos)
        Log.d("Rowbuilder", "===============")
        PointItem(
            defaultId + 1,
            point.name,
            point.kmPos ?: "",
            track,
            timetableData ?: defaultSpeedometer,
            isTemporalSpeeedometer,
            point.qualifier,
            RowXmlVisualData(),
            PositionInList(0, 0),
            pointLocation(point),
            entry.trackId,
            point,
            currentId, brake, trackInfo
        ).also { ttp ->
            ttp.symbols.addAll(activities)
            activities.clear()
            allRows.add(ttp)
            rowSink.appendData(ttp)
            appendSpeedometerForPoint(point, timetableData, speedometers)
        }
    }

    /**
     * Builds a level-crossing row and always records it in `allRails`. It goes into `allRows` and
     * the boundary builder only when it may be shown. Otherwise the station's location is added to
     * `activities`, so it carries over to the next displayed row.
     */
    fun addRailCrossRow(
        defaultId: Int,
        point: Point,
        track: HeaderDataTemp,
        timetableData: Speedometer?,
        isTemporalSpeeedometer: Boolean,
        entry: TimetableEntry,
        speedometerType: SpeedometerType,
        notOpRowIDs: List<String>,
        naPositionIds: List<String>,
        brake: ColumnBrake?,
        allRails: ArrayList<RailCrossItem>,
        activities: ArrayList<Location>,
        station: Point?,
        allRows: ArrayList<RailItem>,
        speedometers: ArrayList<Speedometer>,
        trackInfo: TracksInfo,
        filterVeNums: List<SpoRecord>,
        filterFits: Boolean,
        filterFirmNames: ArrayList<Any>,
        timeSection: Long
    ) {
       val filteredNoteData = point.extractRecords(filterVeNums, timeSection)
        val m = point.getTTPImagesWithText(
            speedometerType,
            drawables,
            notOpRowIDs,
            false,
            listOf(),
            filterFits
        )
        RailCrossItem(
            defaultId + 1,
            point.name,
            point.kmPos ?: "",
            point.railCross?.qualifier ?: "",
            track,
            timetableData ?: defaultSpeedometer,
            isTemporalSpeeedometer,
            RowXmlVisualData(),
            PositionInList(0, 0),
            pointLocation(point),
            entry.trackId,
            m,
            point,
            currentId,
            naPositionIds.isNotEmpty() && point.railCross?.name?.let {
                naPositionIds.contains(it)
            } == true,
            brake,
            trackInfo,
            filteredNoteData
        ).also { railCrossItem ->
            railCrossItem.isVisible = entry.isD3
            allRails.add(railCrossItem)
            // A point without a railCross counts as not operational here, so the only thing that
            // decides whether it is hidden is `isNotAllowedToDisplay`.
            if ((point.railCross?.isNotOp(naPositionIds) ?: true) && point.isNotAllowedToDisplay(notOpRowIDs)) {
                addStationLocation(activities, station)
            } else {
                railCrossItem.symbols.addAll(activities)
                activities.clear()
                Log.d(
                    "buildRowsFromTrackSections",
                    "adding rail cross to all rows on km pos: " + point.kmPos
                )
                allRows.add(railCrossItem)
                rowSink.appendData(railCrossItem)
                appendSpeedometerForPoint(point, timetableData, speedometers)
            }
        }
    }

    /**
     * Builds a general point row from the point's images and the notes filtered by SPO records and
     * time section. When building throws NothingToDisplayException, no row is added and the
     * pending `activities` stay for the next row.
     */
    fun addGeneralRow(
        point: Point,
        speedometerType: SpeedometerType,
        timetableData: Speedometer?,
        defaultId: Int,
        track: HeaderDataTemp,
        isTemporalSpeeedometer: Boolean,
        entry: TimetableEntry,
        noteVeNums: List<String>,
        filterImageIds: List<String>,
        brake: ColumnBrake?,
        activities: ArrayList<Location>,
        allRows: ArrayList<RailItem>,
        speedometers: ArrayList<Speedometer>,
        trackInfo: TracksInfo,
        filterVeNums: List<SpoRecord>,
        filterFits: Boolean,
        filterFirmNames: ArrayList<Any>,
        timeSection: Long,
    ) {
        // A speedometer point that does not match the requested speedometer set is handled in one
        // of two ways. If its R value is empty, it is skipped unless it is an SPO point. If its R
        // value is filled, the row is built but shows only R.
        if (point.isSpeedometer() && !point.isSpeedometerSet2(speedometerType)) {
            if (!point.isRSpeedometerFilled()) {
                Log.d("Build_row", "returning because of Speedometer")
                if (!point.isSPO()) {
                    return
                }
            } else {
                point.speedSignal?.displayOnlyR = true
            }
        }
        try {
            Log.d("Rowbuilder", "setting squigle: on km: " + point.kmPos + " - " + isTemporalSpeeedometer)
            Log.d(
                "buildRowsFromTrackSections",
                "adding general on km pos: " + point.kmPos
            )
            val filteredNoteData =  point.extractRecords(filterVeNums,  timeSection)
            // result is not used
            if (filterImageIds.isNotEmpty()) {
                point.railCross?.name?.let { filterImageIds.contains(it) }
            }
            RowRailCross(
                defaultId + 1,
                point.name,
                point.kmPos ?: "",
                track,
                timetableData ?: defaultSpeedometer,
                isTemporalSpeeedometer,
                point.qualifier,
                RowXmlVisualData(),
                PositionInList(0, 0),
                pointLocation(point),
                entry.trackId,
                point.getTTPImagesWithText(
                    speedometerType,
                    drawables,
                    noteVeNums,
                    false,
                    filteredNoteData,
                    filterFits
                ),
                point,
                currentId,
                brake,
                trackInfo, filteredNoteData
            ).also { railCrossItem ->
                railCrossItem.isVisible = entry.isD3
                railCrossItem.symbols.addAll(activities)
                activities.clear()
                allRows.add(railCrossItem)
                rowSink.appendData(railCrossItem)
                appendSpeedometerForPoint(point, timetableData, speedometers)
            }
        } catch (exception: NothingToDisplayException) {
            Log.d("Build_row", "ETDNothingToDisplayException for km: " + point.kmPos)
        }
    }

    /**
     * Returns one hard-coded camera entry under a single station key. It has the same shape as the
     * `cameras` argument of `attachCameras`.
     */
    fun getDefaultCameras(): List<Pair<String, RowXmlItemStation.CameraData>> {
        val camera = RowXmlItemStation.CameraData(
            "http://203.0.113.10:8080/video1s2.mjpg",
            "viewer",
            "CAMERA_PASSWORD"
        )
        return listOf(Pair("54-369256-00", camera))
    }

    /**
     * Fills only the fields of `target` that are null or empty. Values already present are kept.
     * For example, a `speedD` of "" with a source of "80" becomes "80", while a `speedH` of "60"
     * stays "60". A null source changes nothing.
     */
    fun mergeSpeedometerFields(target: Speedometer, source: Speedometer?) {
        if (source == null) return
        if (target.speed3.isNullOrEmpty()) target.speed3 = source.speed3
        if (target.speedD.isNullOrEmpty()) target.speedD = source.speedD
        if (target.speedH.isNullOrEmpty()) target.speedH = source.speedH
        if (target.speedH18.isNullOrEmpty()) target.speedH18 = source.speedH18
        if (target.speedNs.isNullOrEmpty()) target.speedNs = source.speedNs
    }

    /**
     * Adds the station's coordinates only for point types "0" and "9", and only when both latitude
     * and longitude are present. In every other case `activities` is left as it is.
     */
    fun addStationLocation(activities: ArrayList<Location>, station: Point?) {
        if (station != null && (station.typPoint == "0" || station.typPoint == "9")) {
            if (station.latitude != null && station.longitude != null) activities.add(
                LatLng(station.latitude ?: 0.0, station.longitude ?: 0.0).toLocation()
            )
        }
    }

    /**
     * Yields one map marker per flattened entry that has a point with both coordinates. Entries
     * without them are left out, so the result can be shorter than the entry list and its
     * positions need not match entry indexes.
     */
    fun buildStationPoints(etdTimetable: ETDTimetable): ArrayList<StationPoint> {
        val sections = etdTimetable.getListOfTrackSection() ?: emptyList()
        val entries = flattenTrackEntries(sections)

        return entries.mapIndexedNotNullTo(ArrayList()) { _, entry ->
            val coordinates = entry.point ?: return@mapIndexedNotNullTo null
            val latitude = coordinates.latitude ?: return@mapIndexedNotNullTo null
            val longitude = coordinates.longitude ?: return@mapIndexedNotNullTo null
            StationPoint(
                marker = LatLng(latitude, longitude).toLocation(),
                isStation = coordinates.isStationPoint == true,
                dropZoom = coordinates.displaySpeed == true
            )
        }
    }

    /**
     * The title is "<kind abbreviation> <train number>" when the entry's kind of train is found
     * with an abbreviation, for example "Os" and "1234" give "Os 1234". Otherwise the track's
     * abbreviation is used. The second value is the entry's line name.
     */
    fun buildTrainLabel(
        entry: TimetableEntry,
        kindOfTrainList: List<KindOfTrain>?,
        track: HeaderDataTemp,
    ): HeaderDataTemp {
        val trainNumber = entry.entryHeader?.trainNumber.orEmpty()
        val typeId = entry.entryHeader?.kindOfTrainId
        val trainType = kindOfTrainList
            ?.firstOrNull { it.id == typeId }
            ?.abbreviation.orEmpty()

        val title = if (trainType.isEmpty()) {
            track.abbreviation
        } else {
            "$trainType $trainNumber"
        }

        return HeaderDataTemp(title, entry.lineName)
    }

    /**
     * Missing coordinates become 0.0, so a point with no position maps to latitude 0, longitude 0
     * instead of null.
     */
    fun pointLocation(point: Point): Location = Location("").apply {
        latitude = point.latitude ?: 0.0
        longitude = point.longitude ?: 0.0
    }

    /**
     * The header's coordinate strings are parsed as doubles. A missing value gives 0.0, and a
     * string that fails to parse is logged and also gives 0.0.
     */
    fun entryLocation(itemData: TimetableEntry): Location = Location("").apply {
        latitude = try {
            itemData.entryHeader?.gpsLatitude?.toDouble() ?: 0.0
        } catch (e: Exception) {
            Logger.e("RowFactory", "Convertion latitude to double failed, replacing 0.0")
            0.0
        }
        longitude = try {
            itemData.entryHeader?.gpsLongitude?.toDouble() ?: 0.0
        } catch (e: Exception) {
            Logger.e("RowFactory", "Convertion latitude to double failed, replacing 0.0")
            0.0
        }
    }

    /**
     * Keeps entries from primary tracks, plus every track of a section that has exactly one track.
     * Each kept entry is changed in place: its D3 flag is true only when the section's d3 is the
     * exact string "true", and its line name comes from the section, or "" when the section has
     * none.
     */
    private fun flattenTrackEntries(sections: List<TrackSection>): ArrayList<TimetableEntry> {
        val entries = ArrayList<TimetableEntry>()
        for (section in sections) {
            val tracks = section.trackList ?: continue
            for (track in tracks) {
                Log.d("RowFactory", ": trackType: " + track.trackType)
                Log.d("RowFactory:", "TrackSection: $section")

                if (track.trackType == "primary" || section.numberOfTracks == "1") {
                    val timetable = track.timetableEntry ?: continue
                    for (entry in timetable) {
                        entry.setD3(section.d3 == "true")
                        entry.setLineName(section.lineName ?: "")
                        entries.add(entry)
                    }
                }
            }
        }
        return entries
    }

    /**
     * Shows the brake column only where it differs from the station row before it. For example,
     * brakes A, A, B, B, A give shown = T, F, T, F, T. Rows that are not StationItems are ignored,
     * and an empty list does nothing.
     */
    fun updateBrakeVisibility(allData: List<Any>) {
        val stationItems = allData.filterIsInstance<StationItem>()
        if (stationItems.isEmpty()) return

        var previousBrake = stationItems.first().columns.columnBrake

        for (item in stationItems) {
            if (item == stationItems.first()) {
                // First element is always shown.
                item.columns.columnBrake.showBrake = true
                continue
            }

            val currentBrake = item.columns.columnBrake
            if (previousBrake.isSameAs(currentBrake)) {
                // Hide when the brake matches the previous row's brake.
                item.columns.columnBrake.showBrake = false
            } else {
                item.columns.columnBrake.showBrake = true
            }
            // The comparison is always with the row directly before, whether that row was shown or
            // hidden.
            previousBrake = currentBrake
        }
    }

    /**
     * Builds one station row from a timetable entry. It assembles the nine column objects, with
     * images looked up by column code and resolved against `images`, then the times, station
     * status, notes and filtered TTP, and wraps them in a StationItem with id `index + 1` and
     * visibility from the entry's D3 flag. The method also updates `trainCache`, so rows must be
     * built in route order for the train-change notes to be right.
     */
    fun buildStationRow(
        index: Int,
        itemData: TimetableEntry,
        etdTimetable: ETDTimetable,
        images: ArrayList<FileSvgEntity>,
        brakePercentTableId: ArrayList<StationItem>,
        alertDistanceDataResponse: List<Pair<String, Any?>>?,
        sr70FromActivation: String?,
        originalLineNumber: Int,
        listOfConfirmStation: ArrayList<String>,
        header: HeaderDataTemp,
        speedometerData: Speedometer?,
        activityType: ActivityType,
        trackInfo: TracksInfo
    ): StationItem {
        val itemId = index + 1
        val columnKmPosition = ColumnKmPosition(itemData.entryHeader?.kmPos.orEmpty()).also {}
        val stationName = itemData.station?.name.orEmpty()
        val nameFrontImage = itemData.findImage("Col1frTP", etdTimetable)
        val nameBackImage = itemData.findImage("Col1bhTP", etdTimetable)
        setImages(nameFrontImage, images)
        setImages(nameBackImage, images)
        // The last argument is true only when the arrival time formats to non-empty text.
        val columnName = ColumnName(
            stationName,
            nameFrontImage,
            nameBackImage,
            itemData.station?.arrival.toTimeText().isNotEmpty()
        ).also {}
        val columnPrecaution = ColumnPrecaution(
            itemData.getListOfImagesPrecautionColumn(etdTimetable, images)
        ).also {}
        val trackText = itemData.station?.track.orEmpty()
        val trackImage = itemData.findImage("Col2a", etdTimetable)
        setImages(trackImage, images)
        val columnTrack = ColumnTrack(
            trackText,
            trackImage
        ).also {}

        // Characters 6 and 7 of the departure string are used; a value shaped like "12:34:56"
        // would give "56". A null departure gives "00", and a string shorter than 8 characters
        // throws.
        val departureItem = itemData.station?.departure?.substring(6, 8) ?: "00"
        val odchod = itemData.station?.departure
        val departureTime = itemData.station?.departure.toTimeText()
        val departureImage = itemData.findImage("Col7", etdTimetable)
        setImages(departureImage, images)

        val columnDeparture = ColumnDeparture(
            departureTime,
            departureItem,
            departureImage,
            odchod.orEmpty()
        ).also {}

        val arrivalItem = itemData.station?.arrival?.substring(6, 8) ?: "00"
        val arrivalTime = itemData.station?.arrival.toTimeText()
        val arrivalImage = itemData.findImage("Col5", etdTimetable)
        setImages(arrivalImage, images)
        val columnArrival = ColumnArrival(
            arrivalTime,
            arrivalItem,
            arrivalImage
        ).also {}

        // Only brake rows with a non-null note8 are passed as active rules. The full list is
        // passed as well, so `getBrakePercentIdRowXmlItem` can pick an id from either list.
        val activeRules = etdTimetable.sharedAttributes?.brakePercentsRow?.brakePercentRowList
            ?.filterTo(ArrayList()) { it.note8 != null }

        val activeBrakePercentId = itemData.getBrakePercentIdRowXmlItem(
            activeRules,
            etdTimetable.sharedAttributes?.brakePercentsRow?.brakePercentRowList, brakePercentTableId
        )
        val selectedBrakeRow: BrakePercentRow? = etdTimetable.sharedAttributes?.brakePercentsRow?.brakePercentRowList
            ?.find { activeBrakePercentId == it.id }

        val note = selectedBrakeRow?.trainSpeed.orEmpty()
        val firstPercent = selectedBrakeRow?.brakePercent1.orEmpty()
        val secondPercent = selectedBrakeRow?.brakePercent2.orEmpty()
        val id = selectedBrakeRow?.id
        val image = itemData.findImage("Col8", etdTimetable)
        setImages(image, images)


        // A first brake percent of "0" is shown as blank. Every other value, including "", passes
        // through unchanged.
        val column8 = ColumnBrake(
            note,
            if (firstPercent == "0") "" else firstPercent,
            secondPercent,
            image,
            false,
            id.orEmpty()

        ).also {}

        // Stay time in whole seconds, with -1 when the time converts to a negative number of
        // milliseconds.
        val stayTimeNumberValue: Int = if (itemData.station?.timeStay.toMillis() < 0) -1 else itemData.station?.timeStay.toMillis() / 1000
        val columnStayTime = run {
            val item5Note = itemData.findImage("Col6", etdTimetable)
            Log.d("getColumnStayTime2", "stayTimeNumberValue: $stayTimeNumberValue")
            var stayTimeItem: String
            var stayTimeFinal = 0
            // Minutes show as blank when the stay is 0 or -1. Otherwise seconds are shown only
            // when the remainder is at least 30. For example, 150 s gives "2" and "30", 95 s gives
            // "1" and "35", 125 s gives "2" and "", and 20 s gives "0" and "".
            if (stayTimeNumberValue == -1 || stayTimeNumberValue == 0) {
                stayTimeItem = ""
            } else {
                stayTimeItem = (stayTimeNumberValue / 60).toString()
                stayTimeFinal = stayTimeNumberValue % 60
                if (stayTimeFinal > 0) {
                    stayTimeItem = stayTimeItem.toString()
                }
                if (stayTimeNumberValue < 30) {
                    stayTimeFinal = 0
                }
            }

            val finalStayTimeFinal = if (stayTimeFinal < 30) "" else stayTimeFinal.toString()
            ColumnStayTime(
                item5Note,
                stayTimeItem,
                finalStayTimeFinal
            )
        }
        val allTrains: List<Train>? = itemData.station?.trains?.trainsList

        // With exactly one train, its number is used as it is. Otherwise every number is followed
        // by a newline, so trains A and B give "A\nB\n", and no trains give "".
        val columnNumber = run {
            if (allTrains != null && allTrains.size == 1) {
                try {
                    return@run ColumnTrainNumber(
                        allTrains[0].trainNumber.orEmpty()
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            var numberText = ""
            allTrains?.let {
                if (it.isNotEmpty()) {
                    for (train in it) {
                        numberText += train.trainNumber.orEmpty() + "\n"
                    }
                }
            }
            ColumnTrainNumber(
                numberText
            )
        }.also {}

        val columns = RowXmlColumns(
            columnKmPosition,
            columnName,
            columnPrecaution,
            columnTrack,
            columnArrival,
            columnStayTime,
            columnDeparture,
            column8,
            columnNumber
        )
        // NORMAL_XML rows get no TTP. In every other mode a new TTP keeps only the tab3a entries
        // whose category contains "Os" or "Posun", drops entries with no category, and reuses the
        // original tab3b as it is.
        var brokenTTP: TTP?
        if (activityType == ActivityType.NORMAL_XML) {
            brokenTTP = null
        } else {
            val originalTTP = itemData.ttp
            val allowedTab3a = originalTTP?.ttptaB3a
            val sanitizedTab3a = ArrayList<TTPTAB3a>()

            if (allowedTab3a != null) {
                for (entry in allowedTab3a) {
                    val category = entry.tab3aCategory ?: continue
                    if (category.contains("Os") || category.contains("Posun")) {
                        sanitizedTab3a.add(entry)
                    }
                }
            }

            brokenTTP = TTP().apply {
                ttptaB3a = sanitizedTab3a
                ttptaB3b = originalTTP?.ttptaB3b
            }
        }

        val timeRow = RowTimes(
            itemData.station?.arrival.toTimeValue(),
            itemData.station?.departure.toTimeValue(),
            itemData.station?.timeStay.toMillis(),
            itemData.station?.arrival.orEmpty(),
            itemData.station?.departure.orEmpty(),
            itemData.getBrakePercentId(etdTimetable, brakePercentTableId)
        )

        val currentStationAndItsImages = itemData.getListOfImagesPrecautionColumn(etdTimetable, images)

        // Set when any precaution image's day-mode file name contains "Telefon".
        val containsTelefon = currentStationAndItsImages.isNotEmpty() && currentStationAndItsImages.any { it.dayModeFile?.contains("Telefon") == true }
        val stationData = RowStationData(
            itemData.isD3,
            itemData.station?.SR70.orEmpty(),
            RowXmlObligationStatus(containsTelefon)
        )


        val columnToDisplayIndex = itemData.station?.qualifier.orEmpty()
        // Stations whose sr70 is in the confirmed list start with their departure already marked
        // as confirmed.
        if (listOfConfirmStation.contains(stationData.sr70)) {
            stationData.obligationStatus.isDepartureConfirm = true
        }
        val detail = RowXmlVisualData()
        val sr70 = itemData.station?.SR70.orEmpty()

        // NOTE DATA LIST
        val notes = AppUtils.collectSymbolNotes(itemData)

        // Each note's text is its train number, a space and the note's text. Tokens in that text
        // that start with '#' are looked up as pictograms and attached to the note, and tokens
        // with no pictogram are skipped.
        var noteData: ArrayList<NoteData> = ArrayList()

        for (currentNote in notes) {
            val currentNoteId = currentNote.noteId ?: continue

            val currentNoteVe = findNote(etdTimetable, currentNoteId)
            if (currentNoteVe == null) {
                // an unknown note drops all notes collected so far
                noteData = ArrayList()
                break
            }

            var nwVeText = currentNoteVe.text
            if(nwVeText != null){
                // Putting a space before each comma stops a comma from sticking to the end of the
                // token before it. Commas are also token delimiters below, so "#a,#b" splits into
                // "#a" and "#b".
                nwVeText = nwVeText.replace(",", " ,")
            }

            val imagesList = ArrayList<Pictogram>()
            var series = currentNote.trainNumber.orEmpty()
            if(nwVeText != null){
                val st = StringTokenizer(nwVeText, " \t\n\r\u000C,")
                // StringTokenizer never returns empty tokens, so `cid[0]` always exists.
                while (st.hasMoreTokens()) {
                    val cid = st.nextToken()
                    if (cid[0] == '#') {
                        etdTimetable.findPictogram(cid.trim())?.let {
                            imagesList.add(it)
                        }
                    }
                }
            }

            series += " ${nwVeText.orEmpty()}"
            noteData.add(NoteData(series, etdTimetable.findPictogram(currentNote.pictId.orEmpty()), imagesList))
        }


        // On the first call this only stores the train kind and number. On later calls, a change
        // in either adds a note giving the old and new kind abbreviations and/or the old and new
        // number, and then stores the new values. Entries with no kind or no number leave the
        // cache unchanged.
        run {
            val trainKind = itemData.entryHeader?.kindOfTrainId ?: return@run
            val trainNum = itemData.entryHeader?.trainNumber ?: return@run
            val kindOfTrainList = etdTimetable.sharedAttributes?.kindsOfTrain?.kindOfTrainList
            val lastKind = trainCache.lastKindOfTrainId
            val lastNumber = trainCache.lastTrainNumber
            if (lastNumber == null || lastKind == null) {
                trainCache.lastTrainNumber = trainNum
                trainCache.lastKindOfTrainId = trainKind
                return@run
            }

            if (trainNum == lastNumber && trainKind == lastKind) return@run

            val msg = StringBuilder()
            if (trainKind != lastKind) {
                val oldApp = kindOfTrainList?.find { it.id == lastKind }?.abbreviation.orEmpty()
                val newApp = kindOfTrainList?.find { it.id == trainKind }?.abbreviation.orEmpty()
                msg.append("Zm\u011bna druhu vlaku: ").append(oldApp).append("/").append(newApp)
            }

            // When only the number changed, the message starts with a space, because the kind part
            // was not written.
            if (trainCache.lastTrainNumber != trainNum) {
                msg.append(" Zm\u011bna \u010d\u00edsla vlaku z ").append(trainCache.lastTrainNumber)
                    .append(" na ").append(trainNum)
            }

            trainCache.lastKindOfTrainId = trainKind
            trainCache.lastTrainNumber = trainNum
            noteData.add(
                NoteData(
                    msg.toString(),
                    null,
                    arrayListOf()
                )
            )

        }

        // A fixed note is added when the distance response has an entry keyed by this station's
        // sr70.
        if (alertDistanceDataResponse != null && alertDistanceDataResponse.any { it.first == sr70 }) {

            noteData.add(
                NoteData(
                    "J\u00edzda vlaku zde kon\u010d\u00ed, d\u00e1le pokra\u010duje NAD.",
                    null,
                    arrayListOf()
                )
            )
        }
//        nasledujuci usek trasy vlaku
        if (sr70FromActivation == sr70) {
            noteData.add(
                NoteData(
                    "Pro n\u00e1sleduj\u00edc\u00ed \u00fasek trasy vlaku byl vyd\u00e1n nov\u00fd TJ\u0158.",
                    null,
                    arrayListOf()
                )
            )
        }
        val kmPosition = columns.columnKmPosition.kmPositionText
        val speedometerTemp = speedometerData ?: defaultSpeedometer
        // "-1" stands in for a missing timetable entry id.
        val timetableEntryId = itemData.entryHeader?.timetableEntryId ?: "-1"
        val location = entryLocation(itemData)
        val itemInList = PositionInList(0, 0)
        val stationItem = StationItem(
            itemId,
            kmPosition,
            header,
            speedometerTemp,
            columnToDisplayIndex,
            timetableEntryId,
            columns,
            location,
            timeRow,
            stationData,
            detail,
            noteData,
            brokenTTP,
            itemInList,
            originalLineNumber,
            columns.columnBrake.speedText,
            columns.columnBrake,
            trackInfo
        ).also {}
        stationItem.isVisible = itemData.isD3
        return stationItem
    }

    /**
     * Affects only rows built after this call. Rows that already exist keep the id they were built
     * with.
     */
    fun setCurrentIdValue(internalId: String) {
        this.currentId = internalId
    }
}
