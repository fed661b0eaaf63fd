package cz.melterel.etd.xmlttp.model

class SymbolNote {
    var noteId: String? = null
    var pictId: String? = null
    var showInTimetable: String? = null
    var symbolPosition: String? = null
}
