/*
 * Turns a list of route rows into two display lists: side-panel rows, where each station or
 * crossing is followed by gap items filling the measured distance to the next row, and an
 * upcoming-items list with one item per row plus blank padding. setStations builds both lists, and
 * setData then publishes them through trackLiveData. setData also links each row to its neighbours
 * and replays every stored section and station boundary onto the linked rows. addSection flags
 * GapItems between a section's start and end kilometre, and redrawStation walks outward from a
 * station row to highlight its border items; both post the row range that needs redrawing.
 * setRideData runs the approaching-item lookup and the ride position projection in viewModelScope.
 */
package cz.melterel.etd.xmlttp.fragments.jalvotro.v2

import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import drawer.BaseDrawerBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.stations.DelayMode
import app.map.items.CrossingItem
import app.map.items.GapItem
import app.map.items.MapItem
import app.map.items.RailItem as RailCrossingItem
import app.map.items.TrackItem
import app.model.rows.RailCrossItem
import app.model.rows.RailItem
import app.model.rows.RowRailCross
import app.model.rows.StationItem
import app.model.rows.TracksInfo
import ride.RideData
import dradera.FindApproachingItem
import dradera.ProjectRidePositions
import sectionac.SectionAcCollector
import spo.model.SpoRecord
import jalvotro.SectionState
import app.map.toLatLng
import app.route.PointLocation

/**
 * addSection and redrawStation read rows, so they only mark anything after setStations has run;
 * before that, addSection just records the section.
 */
class JalvoTroViewModelV2 : ViewModel(){

    /**
     * Holds the LiveData this class posts to: rowItems, nextItems and redrawRange. Values go out
     * through postValue, so observers get them later on the main thread, and of several quick
     * posts only the last is delivered.
     */
    val trackLiveData = SectionState()

    var items: ArrayList<Any?> = ArrayList()

    /**
     * Built in setData from trackLiveData and the two lists; null until setStations has run.
     */
    var trackState : BaseDrawerBinding? = null



    /**
     * The raw rows last given to setStations; addSection matches section kilometres against them
     * and redrawBoundaries picks flagged stations from them.
     */
    var stations : List<RailItem>? = null
        private set
    /**
     * Side-panel list: tracks and crossings with GapItems between them, ending with one
     * 1000-length GapItem; setData links these rows to each other.
     */
    private var rows: ArrayList<MapItem>? = null
    /**
     * Upcoming-items list: one item per shown row with no gaps, followed by four blank TrackItems.
     */
    private var nextItems: ArrayList<MapItem>? = null

    /**
     * Holds only the projection coroutine, so only that one is replaced on the next setRideData
     * call.
     */
    var rideJob : Job? = null

    var locationSource : DelayMode = DelayMode.GPS

    /**
     * Each call starts a new FindApproachingItem coroutine without stopping earlier ones, while
     * the ProjectRidePositions job is cancelled and restarted; both end when viewModelScope is
     * cleared.
     */
    fun setRideData(rideData: RideData) {
        viewModelScope.launch {
            FindApproachingItem(this@JalvoTroViewModelV2, rideData).execute()
        }

        rideJob?.cancel()
        rideJob = viewModelScope.launch {
            ProjectRidePositions(this@JalvoTroViewModelV2, rideData).execute()
        }


    }

    companion object{

        /**
         * Walks from fromItem through next (forward) or previous links, adds each reached item to
         * the result and sets its highlight to addBorders, until boundaryDistance is used up. A
         * GapItem uses up its index (negatives count as 0), any other item uses up 50, and a null
         * neighbour or an end-marked RailCrossingItem stops the walk without being added. Example:
         * 120 with three non-gap items gives 70, 20, -30, so all three are added. A distance of
         * zero or less returns an empty list.
         */
        private fun buildBorders(
            fromItem: TrackItem,
            boundaryDistance : Int,
            forward: Boolean,
            addBorders : Boolean
        ) : ArrayList<MapItem>{

            var distanceToMark = boundaryDistance
            var currentItem : MapItem? = fromItem

            val result = arrayListOf<MapItem>()

            Log.d("StationTest","===========================")
            Log.d("StationTest","addingBorder called with forward: $forward - setBoundary:  $addBorders")

            while (distanceToMark > 0)  {
                val nextItem = if (forward) currentItem?.next else currentItem?.previous

                Log.d("StationTest","currentItem $currentItem next item: $nextItem")

                if (nextItem is GapItem) {
                    Log.d("StationTest","adding start border ${nextItem.distanceLabel}")
                    // Passing false clears a highlight set by an earlier walk, so the current
                    // flags alone decide each walked item's state.
                    nextItem.setHighlighted(addBorders)
                    result.add(nextItem)
                    val startDistance = (nextItem.index.takeIf { it>=0 } ?: 0)

                    distanceToMark -= startDistance

                } else if (nextItem is RailCrossingItem  && (nextItem.point?.qualifiers?.contains("0128") == true)) {
                    // qualifier 0128 marks the end of the track
                    Log.d("StationTest", "is end - cancelling ")
                    break
                } else if (nextItem!=null) {

                    Log.d("StationTest", "adding start border: $nextItem")
                    nextItem.setHighlighted(addBorders)
                    result.add(nextItem)
                    distanceToMark -= 50

                } else {
                    break
                }

                currentItem = nextItem
            }
            Log.d("StationTest","===========================")

            return result


        }
    }

    init {
        val handler = Handler(Looper.getMainLooper())
    }


    var pending: List<PointLocation> = ArrayList()

    /**
     * Converts stations into rows and nextItems and publishes them through setData. Each pair of
     * consecutive stations adds the first one's item, if it has one, then gaps for the distance to
     * the second. The last station only adds a closing TrackItem when it is a StationItem. With
     * fewer than two stations the pair loop adds nothing.
     */
    fun setStations(stations: List<RailItem>) {
        this.stations = stations
        val resultTest = arrayListOf<MapItem>()
        var point = LatLng(0.0, 0.0)
        var distance = 0f
        var terminalStation = true
        // Runs over consecutive pairs, so the final station is handled after this loop.
        for (i in 0 until stations.size - 1) {
            val station = stations[i]
            val next = stations[i + 1]
            point = LatLng(station.location.latitude, station.location.longitude)

            // Keeps one station from adding two items if it matches more than one of the type
            // checks below; the first matching check wins.
            var trackIscreated = false
            var lastTrain: TracksInfo? = station.trackNumber




            if (station is StationItem) {
                val track = TrackItem(
                    point,
                    station.columns.columnName.nameText,
                    station.columns.columnKmPosition.kmPositionText,
                    true,
                    station.isVisible,
                    station.symbols,
                    station.trackNumber
                )
                track.itemId = station.index
                track.index = station.sortKey
                track.links = station.hiddenItems
                resultTest.add(track)
                lastTrain = station.trackNumber
                trackIscreated = true
            }

            if (station is RowRailCross && !trackIscreated) {
                val crossing = RailCrossingItem(
                    point,
                    station.description,
                    station.kmPosition,
                    station.ttpImagesWithText,
                    station.isVisible,
                    station.symbols,
                    station.trackNumber,
                    (station.items as List<SpoRecord>?)?.let { ArrayList(it) }
                )
                crossing.point = station.point
                crossing.itemId = station.index
                crossing.index = station.sortKey
                crossing.links = station.point.spoListSidePanel

                lastTrain = station.trackNumber

                // A RowRailCross is only shown when it has a side-panel record or image text;
                // otherwise it adds no row, and its gaps follow the previous row directly.
                if (station.items?.any{it.isSidePanel} == true) {
                    resultTest.add(crossing)
                    trackIscreated = true
                } else if (station.ttpImagesWithText.isNotEmpty()) {
                    resultTest.add(crossing)
                    trackIscreated = true
                }

            }
            if (station is RailCrossItem && !trackIscreated) {
                val crossing = CrossingItem(
                    point,
                    station.description,
                    station.kmPosition,
                    station,
                    station.isVisible,
                    station.symbols,
                    station.trackNumber
                )
                crossing.itemId = station.index
                crossing.links = station.point.spoListSidePanel
                crossing.index = station.sortKey
                lastTrain = station.trackNumber
                trackIscreated = true
                resultTest.add(crossing)
            }




            // before is this station's own item or, if it added none, the last gap or item from
            // the previous pair.
            val before = resultTest.lastOrNull()
            val isEnd = station.qualifier == "0126"
            // Gaps inherit the terminal state of that row unless this station carries the "0126"
            // qualifier.
            terminalStation = (before?.isTerminal ?: false) && !isEnd
            distance = 0f

            val pathPoints = arrayListOf<Location>()
            pathPoints.addAll(next.symbols)
            pathPoints.add(next.location)

            // pathPoints always holds at least next.location, so this branch always runs and
            // lastTrain becomes next.trackNumber. Distance runs from this station through each of
            // next.symbols to next.location, and zero-length segments add nothing.
            if (pathPoints.isNotEmpty()) {
                distance += station.location.distanceTo(pathPoints[0])
                for (k in 0 until pathPoints.size - 1) {
                    val start = pathPoints[k]
                    val end = pathPoints[k + 1]
                    val dist = start.distanceTo(end)
                    if (dist > 0) {
                        distance += dist
                    }
                }
                lastTrain = next.trackNumber

            }

            // fill the distance up to the next item with gap items of at most 60 m
            var distanceRemaining = (if (distance > 100f) {
                // The first 100 m are left out, and a distance of 100 m or less still yields one
                // gap of length 1.
                distance - 100
            } else 1.0f).toInt()


            // Example: 250.7 m becomes 150, split into gaps of 60, 60 and 30 whose distance fields
            // are 150, 90 and 30.
            while (distanceRemaining > 0) {
                val rail = if (distanceRemaining < 60) {
                    distanceRemaining
                } else 60

                // Every gap of a pair sits at the first path point rather than being spread along
                // the path, and carries next's track info, or an empty TracksInfo when that is
                // null.
                val gap = GapItem(
                    pathPoints[0].toLatLng(),
                    rail,
                    terminalStation,
                    lastTrain ?: TracksInfo("", trackNames = emptyList(), parallelTrack = emptyList())
                )
                gap.distance = distanceRemaining
                resultTest.add(gap)
                distanceRemaining -= rail
            }





        }

        // Closing TrackItem for the last station; no itemId or links are set here, so the link
        // pass below decides its links.
        if (stations.isNotEmpty()) {
            val last = stations.last()

            if (last is StationItem) {
                val endItem = TrackItem(
                    last.location.toLatLng(),
                    last.columns.columnName.nameText,
                    last.columns.columnKmPosition.kmPositionText,
                    true,
                    last.isVisible,
                    last.symbols,
                    last.trackNumber
                )

                endItem.index = last.sortKey
                resultTest.add(endItem)
            }
        }

        for (item in resultTest) {
            if (item is GapItem) {
                Log.d("SidePanelBuild", "${item.index}m")
            }
            if (item is TrackItem) {
                Log.d("SidePanelBuild", item.toString())
            }
        }

        // Trailing gap at (0,0) after all rows; it takes whatever link is still carried in the
        // pass below.
        val ts = GapItem(
            LatLng(0.0,0.0),
            1000,
            false,
            TracksInfo("", trackNames = emptyList(), parallelTrack = emptyList())
        )
        resultTest.add(ts)

        // Cuts every row's links down to at most one entry. Tracks and crossings set the carried
        // link to their own first link, then every track, crossing and gap receives the carried
        // link. Example: Track A [x, y], two gaps, Track B [] gives A [x], gaps [x], B [], and the
        // gaps after B get []. Rows before the first track or crossing get an empty list.
        var prevLinks: String? = null

        for (item in resultTest) {
            if (item is RailCrossingItem) {
                // A RailCrossingItem takes its link from its point's side-panel list, not from its
                // own links.
                prevLinks = item.point?.spoListSidePanel?.firstOrNull()
            }

            if (item is TrackItem) {
                prevLinks = item.links.firstOrNull()
            }
            if (item is CrossingItem) {
                prevLinks = item.links.firstOrNull()
            }

            if (item is TrackItem) {
                if (prevLinks != null) {
                    item.links = listOf(prevLinks)
                } else {
                    item.links = listOf()
                }
            }

            if (item is RailCrossingItem) {
                if (prevLinks != null) {
                    item.links = listOf(prevLinks)
                } else {
                    item.links = listOf()
                }
            }

            if (item is GapItem) {
                if (prevLinks != null) {
                    item.links = listOf(prevLinks)
                } else {
                    item.links = listOf()
                }
            }

            if (item is CrossingItem) {
                if (prevLinks != null) {
                    item.links = listOf(prevLinks)
                } else {
                    item.links = listOf()
                }
            }
        }




        for (item in resultTest) {
            Log.d("KM_POS", "km: ${item.formattedKmPosition} - ${item.links}")
        }




        rows = resultTest

        // Second pass over every station, including the last, with no gaps; it keeps the same
        // visibility rule for RowRailCross rows.
        val testItems = arrayListOf<MapItem>()

        for (station in stations) {

            val gpsPosition = station.location
            val trackInfo = station.trackNumber

            if (station is StationItem) {
                val stationItem = TrackItem(
                    gpsPosition.toLatLng(),
                    station.columns.columnName.nameText,
                    station.columns.columnKmPosition.kmPositionText,
                    true,
                    station.isVisible,
                    station.symbols,
                    trackInfo
                )
                stationItem.itemId = station.index
                stationItem.index = station.sortKey
                stationItem.links = station.hiddenItems
                testItems.add(stationItem)
            } else if (station is RowRailCross) {
                val crossing = RailCrossingItem(
                    gpsPosition.toLatLng(),
                    station.description,
                    station.kmPosition,
                    station.ttpImagesWithText,
                    station.isVisible,
                    station.symbols,
                    trackInfo,
                    (station.items as List<SpoRecord>?)?.let { ArrayList(it) }
                )
                crossing.itemId = station.index
                crossing.index = station.sortKey
                crossing.links = station.point.spoListSidePanel

                if (station.items?.any{it.isSidePanel} == true) {
                    testItems.add(crossing)
                } else if (station.ttpImagesWithText.isNotEmpty()) {
                    testItems.add(crossing)
                }

            } else if (station is RailCrossItem) {

                val item = CrossingItem(
                    gpsPosition.toLatLng(),
                    station.description,
                    station.kmPosition,
                    station,
                    station.isVisible,
                    station.symbols,
                    trackInfo
                )
                item.itemId = station.index
                item.index = station.sortKey
                testItems.add(item)
                item.links = station.point.spoListSidePanel
            }

        }


        // pad the upcoming items with four empty track items at the last position
        if (testItems.isNotEmpty()) {
            // Each padding block reads the last item again, so all four blanks share the location
            // of the last real item; an empty list gets no padding.
            val testStart = testItems.last()

            val start = testStart.toLocation().toLatLng()
            testItems.add(
                TrackItem(
                    start,
                    "",
                    "",
                    false,
                    terminal = false,
                    listOfLocations = ArrayList(),
                    tracksInfo = TracksInfo("", trackNames = emptyList(), parallelTrack = emptyList())
                )
            )
        }

        if (testItems.isNotEmpty()) {
            val testStart = testItems.last()

            val start = testStart.toLocation().toLatLng()
            testItems.add(
                TrackItem(
                    start,
                    "",
                    "",
                    false,
                    terminal = false,
                    listOfLocations = ArrayList(),
                    tracksInfo = TracksInfo("", trackNames = emptyList(), parallelTrack = emptyList())
                )
            )
        }

        if (testItems.isNotEmpty()) {
            val testStart = testItems.last()

            val start = testStart.toLocation().toLatLng()
            testItems.add(
                TrackItem(
                    start,
                    "",
                    "",
                    false,
                    terminal = false,
                    listOfLocations = ArrayList(),
                    tracksInfo = TracksInfo("", trackNames = emptyList(), parallelTrack = emptyList())
                )
            )
        }

        if (testItems.isNotEmpty()) {
            val testStart = testItems.last()

            val start = testStart.toLocation().toLatLng()
            testItems.add(
                TrackItem(
                    start,
                    "",
                    "",
                    false,
                    terminal = false,
                    listOfLocations = ArrayList(),
                    tracksInfo = TracksInfo("", trackNames = emptyList(), parallelTrack = emptyList())
                )
            )
        }



        nextItems = testItems

        // Both fields were assigned just above, so the non-null assertions hold.
        setData(rows!!, nextItems!!)
    }



    /**
     * Sections kept across setStations calls; setData replays each one onto the new rows.
     */
    val sections: ArrayList<SectionAcCollector> = ArrayList()

    /**
     * Stores the section unless an equal one is already stored. Once rows exist, it flags every
     * GapItem between the rows of the section's start and end stations, then posts that row range
     * for redrawing.
     */
    fun addSection(sectionAcData: SectionAcCollector) {
        Log.d("setSection", "called with: $sectionAcData")

        if (!sections.contains(sectionAcData)) {
            sections.add(sectionAcData)
        }

        val currentRows = rows ?: return

        //get first and last items in current section
        val firstItemSortRank = stations?.firstOrNull { it.kmPosition == sectionAcData.startKm }?.sortKey
        val lastItemSortRank = stations?.lastOrNull { it.kmPosition == sectionAcData.endKm }?.sortKey

        val firstItemRow = currentRows.firstOrNull { firstItemSortRank != null && it.index == firstItemSortRank }
        val lastItemRow = currentRows.firstOrNull { lastItemSortRank != null && it.index == lastItemSortRank }

        Log.d("setSection", "firstItemRow id: $firstItemSortRank")
        Log.d("setSection", "lastItemRow id: $lastItemSortRank")

        Log.d("setSection", "firstItemRow $firstItemRow")
        Log.d("setSection", "lastItemRow $lastItemRow")

        val firstSideIndex = currentRows.indexOfFirst { firstItemSortRank != null && it.index == firstItemSortRank }
        val lastSideIndex = currentRows.indexOfFirst { lastItemSortRank != null && it.index == lastItemSortRank }


        // Nothing is flagged when either end is missing or the start row comes after the end row.
        // Example: start row 4 and end row 9 flag the gaps in 4..9 inclusive.
        if (firstSideIndex != -1 && lastSideIndex != -1 && firstSideIndex <= lastSideIndex) {
            val range = currentRows.subList(firstSideIndex, lastSideIndex + 1)
            range.forEach { listItem ->
                if (listItem is GapItem) {
                    listItem.flagged = true
                }
            }
        }



        Log.d("setSection", "firstItemRow id: $firstItemSortRank first side index: $firstSideIndex")
        Log.d("setSection", "lastItemRow id: $lastItemSortRank last side index: $lastSideIndex")

        val distToTake = 0.0

        Log.d("setSection", "firstItem: $firstItemRow distance to: $distToTake")
        Log.d("setSection", "lastItem: $lastItemRow  distance from: $distToTake")


        var startDistance = distToTake.toInt()

        var prevItem : MapItem? = firstItemRow
        var countBeforeItems = 0


        // Extends the flagging through consecutive gaps reached by next, which setData points at
        // the preceding row, subtracting each gap's index (negatives as 0) and stopping at the
        // first non-gap; countBeforeItems widens the posted range downward.
        while (startDistance > 0) {

            prevItem = prevItem?.next

            val previousItem = prevItem as? GapItem

            prevItem = previousItem


            if (previousItem == null) {
                Log.d("setSection", "previous item si not distance - break loop")
                break
            } else {
                Log.d("setSection", "Setting ac controller to remaining distance: ${previousItem.distanceLabel} set to: true")
                countBeforeItems++
                previousItem.flagged = true

                val diffFinal = previousItem.index.takeIf { it>=0 } ?: 0

                startDistance -= diffFinal

            }

        }

        var nextItem : MapItem? = lastItemRow
        var endDistance = distToTake.toInt()
        var countFwItems = 0

        // Same walk through previous, toward the following rows; countFwItems widens the range
        // upward.
        while (endDistance > 0) {

            nextItem = nextItem?.previous

            val itemNext = nextItem as? GapItem

            nextItem = itemNext


            if (itemNext == null) {
                Log.d("setSection", "previous item si not distance - break loop")
                break
            } else {
                countFwItems++
                Log.d("setSection", "Setting ac controller to next distance: ${itemNext.distanceLabel} set to: true")
                itemNext.flagged = true
                val diffFinal = itemNext.index.takeIf { it>=0 } ?: 0
                endDistance -= diffFinal

            }

        }


        val range = IntRange(firstSideIndex-countBeforeItems, lastSideIndex+countFwItems)

        trackLiveData.redrawRange.postValue(range)

    }

    /**
     * Replaces the stored sections and applies each one; a null list leaves them unchanged. Every
     * section is already stored when addSection runs, so it adds nothing to the list while the
     * loop iterates it.
     */
    fun setSections(sections: List<SectionAcCollector>?) {
        if (sections == null) return

        this.sections.clear()
        this.sections.addAll(sections)

        this.sections.forEach {
            addSection(it)
        }
    }

    /**
     * Finds the elevated TrackItem whose name equals the station's display name. It walks
     * checkName.distanceBefore toward earlier rows and distanceAfter toward later rows, then posts
     * the range between the two farthest items reached. Arrival or passage highlights the earlier
     * side, departure or passage the later side. Example: station row 10, with walks reaching 9,
     * 8, 7 and 11, 12, posts 7..12.
     */
    fun redrawStation(station : StationItem) {


        val stationItem = station

        Log.d("StationTest", "adding station: $stationItem")

        val stationName = stationItem.getDisplayName()

        //find row with display name and elevated
        val rowsList = rows

        var row  : TrackItem? = null

        if (rowsList!=null) {
            row = rowsList
                .filterIsInstance<TrackItem>()
                .filter { it.elevated }
                .find { it.name == stationName }

        }

        // Also taken when setStations has not run, since rows is then null.
        if (row==null) {
            Log.d("StationTest", "station not found ")
            return
        } else {
            val stationName = station.checkName

            val idxFirstDistance = stationName.distanceBefore
            Log.d("StationTest", "getting start border distance:  $idxFirstDistance")

            val idxLastDistance = stationName.distanceAfter
            Log.d("StationTest", "getting end border distance:  $idxLastDistance")

            val alert = stationItem._flags

            // forward follows next, which setData points at the preceding row, so beforeItems lie
            // at lower row indexes.
            val beforeItems = buildBorders(row,idxFirstDistance,true, alert.isArrival || alert.isPassage)
            val afterItems = buildBorders(row,idxLastDistance,false, alert.isDeparture || alert.isPassage)

            // An empty walk falls back to the station row, so that end of the range stays on the
            // station itself.
            val firstIndexItem = beforeItems.firstOrNull() ?: row
            val lastIndexItem : MapItem = beforeItems.lastOrNull() ?: row

            val firstIndexItemS = afterItems.firstOrNull() ?: row
            val lastIndexItemS : MapItem = afterItems.lastOrNull() ?: row


            if (rowsList!=null) {
                //get indexes of each
                val idxStart = rowsList.indexOf(firstIndexItem)
                val idxEnd = rowsList.indexOf(lastIndexItem)

                val idxStartS = rowsList.indexOf(firstIndexItemS)
                val idxEndS = rowsList.indexOf(lastIndexItemS)

                Log.d("StationTest", "indexes - first: $idxStart-$idxEnd  -   $idxStartS-$idxEndS")

                Log.d("StationTest", "section to redraw: ${IntRange(idxEnd,idxEndS)}")
                val range = IntRange(idxEnd, idxEndS)
                trackLiveData.redrawRange.postValue(range)
            }

        }

    }

    /**
     * Reapplies boundaries for every StationItem in stations flagged for arrival, passage or
     * departure; other stations are not walked.
     */
    fun redrawBoundaries() {

        Log.d("creatingBoundaries", "updateAll")

        val rowsList = stations


        if (rowsList!=null) {

            val stations = rowsList
                .filterIsInstance<StationItem>()
                .filter {
                    with(it._flags) {
                        isArrival || isPassage || isDeparture
                    }
                }

            stations.forEach {
                Log.d("creatingBoundaries", "calling rows: ${it.getDisplayName()} with boundary: ${it.checkName}")


                redrawStation(it)

            }
        }
    }


    /**
     * Publishes both lists, builds trackState, links the rows, then reapplies sections and station
     * boundaries. Linking must come first: buildBorders and the section walks follow next and
     * previous, and unlinked rows would stop them at once.
     */
    private fun setData(rows: ArrayList<MapItem>?, nextItems: ArrayList<MapItem>?) {

        if (rows==null || nextItems==null) return

        trackLiveData.rowItems.postValue(rows)
        trackLiveData.nextItems.postValue(nextItems)

        trackState = BaseDrawerBinding(trackLiveData, nextItems, rows)


        // link neighbouring rows
        for ((index,item) in rows.withIndex()) {
            // next is the row above (index - 1) and previous the row below (index + 1); the first
            // row has no next and the last row has no previous.
            item.setNext(if (index > 0) rows[index - 1] else null)
            item.setPrevious(if (index < rows.size - 1) rows[index + 1] else null)
        }



        sections.forEach { section ->
            Log.d("setSectionFun", "called from setRows")
            addSection(section)
        }

        redrawBoundaries()
    }
}
