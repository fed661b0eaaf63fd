/*
 * Holds one row of brake data: an id, a train speed, two brake percents and a Note8.
 */
package cz.melterel.etd.xmlttp.model

class BrakePercentRow {
    var id: String? = null
    var trainSpeed: String? = null
    var brakePercent1: String? = null
    var brakePercent2: String? = null
    var note8: Note8? = null
}
