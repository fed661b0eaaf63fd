/*
 * Every field starts null and holds either parsed text or a parsed subtree; the scalar header
 * values stay plain strings, so callers interpret any dates, times or day bitmaps themselves.
 */
package cz.melterel.etd.xmlttp.model

/** Root of an XML timetable (TJŘ), read by `ETDTimetable$$TypeAdapter`. */
class ETDTimetable {
    var tRIdent: String? = null
    var validityFrom: String? = null
    var validityTo: String? = null
    var startPoint: String? = null
    var endPoint: String? = null
    var version: String? = null
    var revision: String? = null
    var formatVersion: String? = null
    var formatRevision: String? = null
    var publisher: String? = null
    var releaseDate: String? = null
    var bitmapDays: String? = null
    var regularArrival: String? = null
    var regularDeparture: String? = null
    var trainRouter: String? = null
    /**
     * The nested parts follow: the route's track sections, the shared lists, pictograms, the TTP
     * tables and the SPO records.
     */
    var route: Route? = null
    var sharedAttributes: SharedAttributes? = null
    var pictograms: Pictograms? = null
    var ttpList: TTPList? = null
    var spoRecords: SpoRecords? = null
}
