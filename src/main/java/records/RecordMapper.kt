package records

import cz.melterel.etd.xmlttp.model.SpoRecordXmlItem
import selection.SelectableItem

/** Maps the timetable XML's SPO records (its SPORecord elements) to the rows of the SPO test's XML column. */
object RecordMapper {
    /** One row a record, in the XML's order: its track name and "first - second" track section. */
    fun toRecords(instructions: List<*>): List<SelectableItem> =
        instructions.filterIsInstance<SpoRecordXmlItem>().map {
            SelectableItem(it.trackName ?: "", "${it.firstTrackSectionName ?: ""} - ${it.secondTrackSectionName ?: ""}")
        }
}
