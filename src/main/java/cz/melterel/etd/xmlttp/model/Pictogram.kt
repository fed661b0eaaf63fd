package cz.melterel.etd.xmlttp.model

/** One pictogram of the timetable: SVG names for day and night mode, and their loaded files. */
class Pictogram {
    var id: String? = null
    var dayModeFile: String? = null
    var nightModeFile: String? = null
    var dayFile: String? = null
    var nightFile: String? = null
}
