/*
 * Loads a stored timetable file by name and parses it. It then walks the points of the primary
 * tracks, in order, to build a map from record name to locations. An SPO point writes its location
 * under each of its record names into the caller's recordsMap, which this call changes in place.
 * Every point, SPO or not, also goes through the shared route builder's checkPoint with the given
 * time. The builder's record locations are logged, copied and merged with the record-point
 * entries. Any exception, including a failed parse, is logged and the result is null.
 */
package app.pdfdetail

import android.location.Location
import timetable.TimetableParser
import android.util.Log
import cz.melterel.etd.model.logger.Logger
import app.route.RouteLogger
import java.util.LinkedHashMap

internal class BuildSpoDataCoroutine(
    private val context: SpoDataContext,
    private val fileName: String,
    private val recordsMap: java.util.LinkedHashMap<String, List<Location>>,
    private val time: Long
) {
    suspend fun build(): Map<String, List<Location>>? {
        return try {
            val fileData = context.fileXmlRepository.getFileFromDatabaseWithChunks(fileName)
            val sjrData =
                TimetableParser.fromFile(fileData?.file.toString())
                    ?: throw NullPointerException()

            val trackSectionList = sjrData.route?.trackSectionList
            val itineraryPoints =
                trackSectionList?.flatMap { trackSection ->
                    trackSection.trackList ?: emptyList()
                }?.filter { track ->
                    track.trackType == "primary"
                }?.flatMap { track ->
                    track.timetableEntry ?: emptyList()
                }?.mapNotNull { timetableEntry ->
                    timetableEntry.point
                }

            itineraryPoints?.forEach { point ->
                if (point.isPointSPO) {
                    val recordsPoint = point.recordsPoint
                    val location = point.location
                    recordsPoint.forEach { recordName ->
                        location?.let {
                            // Each record name gets a fresh one-element list, so a later point
                            // overwrites an earlier one: record A on points P1 and P3 ends as
                            // [P3.location].
                            recordsMap[recordName] = mutableListOf(it)
                        }
                    }
                }
                context.routeBuilder.checkPoint(point, time)
            }

            Log.d("SPORouteBuilder", "SPO ROUTE =====================")
            context.routeBuilder.recordLocations.forEach(RouteLogger(context.routeBuilder))
            Log.d("SPORouteBuilder", "=====================")

            val mutableSpoLocations = LinkedHashMap<String, List<Location>>()

            // toList copies each list, so later changes to the builder's lists do not alter the
            // returned map.
            context.routeBuilder.recordLocations.forEach { (recordName, locationList) ->
                mutableSpoLocations[recordName] = locationList.toList()
            }

            val mutableRecordsLocations = LinkedHashMap<String, List<Location>>()

            for ((key, value) in recordsMap) {
                mutableRecordsLocations[key] = value.toList()
            }

            // Entries from the record points replace route entries with the same key
            mutableSpoLocations + mutableRecordsLocations
        } catch (e: NullPointerException) {
            Logger.e("SPODataBuilder", "buildDataFromXml parse error - " + e.message)
            null
        } catch (e: Exception) {
            Logger.e("SPODataBuilder", "buildDataFromXml error - " + e.message)
            null
        }
    }
}
