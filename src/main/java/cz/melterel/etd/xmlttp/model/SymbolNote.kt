package cz.melterel.etd.xmlttp.model

class SymbolNote {
    var noteId: String? = null
    var pictId: String? = null
    var showInTimetable: String? = null
    var symbolPosition: String? = null
    /** The train a note made from a train's own note belongs to (not read from the XML). */
    var trainNumber: String? = null
}
