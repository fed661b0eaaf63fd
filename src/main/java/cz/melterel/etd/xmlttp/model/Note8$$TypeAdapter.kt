/*
 * Builds a Note8, setting each of its five properties from the value of the same name: Note1Id,
 * PictId, TrainSpeed and both brake percents.
 */
package cz.melterel.etd.xmlttp.model

class `Note8$$TypeAdapter` : XmlElementAdapter<Note8>(::Note8, mapOf(
    "Note1Id" to { v, s -> v.note1Id = s },
    "PictId" to { v, s -> v.pictId = s },
    "TrainSpeed" to { v, s -> v.trainSpeed = s },
    "BrakePercent1" to { v, s -> v.brakePercent1 = s },
    "BrakePercent2" to { v, s -> v.brakePercent2 = s },
))
