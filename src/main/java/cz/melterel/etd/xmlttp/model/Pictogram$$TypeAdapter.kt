/*
 * Fills in the id and the day and night file names; dayFile and nightFile are not set by this
 * adapter.
 */
package cz.melterel.etd.xmlttp.model

class `Pictogram$$TypeAdapter` : XmlElementAdapter<Pictogram>(::Pictogram, mapOf(
    "Id" to { v, s -> v.id = s },
    "DayModeFile" to { v, s -> v.dayModeFile = s },
    "NightModeFile" to { v, s -> v.nightModeFile = s },
))
