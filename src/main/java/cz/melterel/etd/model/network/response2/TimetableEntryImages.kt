package cz.melterel.etd.model.network.response2

import app.model.rows.RowTimes
import app.model.rows.StationItem
import cz.melterel.etd.model.database.tables.FileSvgEntity
import cz.melterel.etd.xmlttp.model.BrakePercentRow
import cz.melterel.etd.xmlttp.model.ETDTimetable
import cz.melterel.etd.xmlttp.model.Pictogram
import cz.melterel.etd.xmlttp.model.SymbolNote
import cz.melterel.etd.xmlttp.model.TimetableEntry
import cz.melterel.etd.xmlttp.model.TrackSection
import route.TrackSectionMissingException
import symbols.getAllSymbolNote

/** The timetable's pictogram with this id, if it has one. */
fun ETDTimetable.findPictogram(id: String): Pictogram? = pictograms?.pictogramList?.find { it.id == id }

/** A station row's brake-percents id, by which the rows of the brake table are found. */
private val RowTimes.id: String get() = brakePercentId

fun TimetableEntry.findImage(col: String, etdTimetable: ETDTimetable): Pictogram? {
    var pictId = ""
    val listOfSymbolNotes = getAllSymbolNote()
    for (symNote: SymbolNote in listOfSymbolNotes) {
        if (symNote.symbolPosition == col) {
            // Notes at this column with no pictId are skipped, and the search goes on. The first
            // note that has an id ends it.
            pictId = symNote.pictId ?: continue
            break
        }
    }
    // If no matching note is found, the result is null and no pictogram lookup is made.
    return if (pictId.isNotEmpty()){
        etdTimetable.findPictogram(pictId)
    } else null
}

/**
 * A null on either side counts as different. Only speed and both percentages are compared, never
 * the ids.
 */
private fun BrakePercentRow?.sameParametersAs(row: BrakePercentRow?): Boolean {
    if (this == null) return false
    if (row == null) return false
    val a = this.trainSpeed == row.trainSpeed
    val b = this.brakePercent1 == row.brakePercent1
    val c = this.brakePercent2 == row.brakePercent2
    return a && b && c
}

fun ETDTimetable.getListOfTrackSection(): List<TrackSection>? {
    val trackSectionList = route?.trackSectionList
    // A null or empty section list throws, so any list returned is non-empty.
    if (trackSectionList.isNullOrEmpty()) {
        throw TrackSectionMissingException("No track section list in etdtimetable")
    }
    return trackSectionList
}

fun TimetableEntry.getListOfImagesPrecautionColumn(etdTimetable: ETDTimetable, images: ArrayList<FileSvgEntity>) : ArrayList<Pictogram> {
    val listOfSymbolNotes = getAllSymbolNote()
    val listIds = ArrayList<String>()

    // Ids are gathered from "Col2" notes in note order, and duplicates are kept.
    for (symNote in listOfSymbolNotes) {
        if ((symNote.symbolPosition ?: "") == "Col2") {
            symNote.pictId?.let { listIds.add(it) }
        }
    }
    val listOfPictUrls = ArrayList<Pictogram>()

    for (id: String in listIds){
        val pictogram = etdTimetable.findPictogram(id)
        // Ids with no pictogram in the timetable are skipped. Each pictogram found has its day and
        // night files filled in before it is added.
        if (pictogram != null) {
            setImages(pictogram, images)
            listOfPictUrls.add(pictogram)
        }
    }
    return listOfPictUrls
}

fun setImages(pictogram: Pictogram?, images: ArrayList<FileSvgEntity>) {
    if (pictogram == null) return
    // Files are assigned only when both the day and the night names are set. Each side is then
    // matched separately by the first entity with the same name. A side with no match keeps its
    // current file.
    pictogram.dayModeFile?.let { dayModeFile ->
        pictogram.nightModeFile?.let { nightModeFile ->
            val dayModeFile = images.find { it.name == dayModeFile }
            val nightModeFile = images.find { it.name == nightModeFile }

            dayModeFile?.let {
                pictogram.dayFile = it.file
            }

            nightModeFile?.let {
                pictogram.nightFile = it.file
            }
        }
    }
}

fun TimetableEntry.getBrakePercentId(etdTimetable: ETDTimetable, list: ArrayList<StationItem>): String {
    val newTable = etdTimetable.sharedAttributes?.brakePercentsRow?.brakePercentRowList?.filter {
        it.note8 != null
    }

    val rows = etdTimetable.sharedAttributes?.brakePercentsRow?.brakePercentRowList
    var stationBrakePercentsId = station?.brakePercentsId ?: ""
    // A station id found among the rows that carry note8 is kept as is. A missing station id is
    // treated as "".
    val row1 = newTable?.find {it.id == stationBrakePercentsId}
    // Otherwise, if the previous station row in the list has the same speed and percentages, its
    // id is carried forward. If it does not, or the list is empty, the station's own id stays.
    if (
        row1 == null && list.isNotEmpty()
    ){
        val row2 = rows?.find {it.id == stationBrakePercentsId}
        val row3 = rows?.find { it.id == list.last().stationDetails.id }
        if(row3.sameParametersAs(row2)){
            stationBrakePercentsId = row3?.id ?: ""
        }
    }
    return stationBrakePercentsId
}

/**
 * Follows the same rule as getBrakePercentId, but the lists are precomputed: list1 should hold
 * only the rows with note8, and list2 all rows.
 */
fun TimetableEntry.getBrakePercentIdRowXmlItem(list1: List<BrakePercentRow>?, list2: List<BrakePercentRow>?, list: ArrayList<StationItem>): String {
    val f = list1 // filtered
    val l = list2 // all

    var stationBrakePercentsId = station?.brakePercentsId ?: ""
    val row1 = f?.find {it.id == stationBrakePercentsId}
    if (
        row1 == null && list.isNotEmpty()
    ){
        val row2 = l?.find {it.id == stationBrakePercentsId}
        val row3 = l?.find { it.id == list.last().stationDetails.id }
        if(row3.sameParametersAs(row2)){
            stationBrakePercentsId = row3?.id ?: ""
        }
    }
    return stationBrakePercentsId
}
