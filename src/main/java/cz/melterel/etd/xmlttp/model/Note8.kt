package cz.melterel.etd.xmlttp.model

/** Note of a brake-percent row: its text is the shared note `note1Id`, shown with a pictogram. */
class Note8 {
    var note1Id: String? = null
    var pictId: String? = null
    var trainSpeed: String? = null
    var brakePercent1: String? = null
    var brakePercent2: String? = null
}
