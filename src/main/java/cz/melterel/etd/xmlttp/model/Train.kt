package cz.melterel.etd.xmlttp.model

/** A train number with its note, listed on a station. */
class Train {
    var noteId: String? = null
    var trainNumber: String? = null
}
