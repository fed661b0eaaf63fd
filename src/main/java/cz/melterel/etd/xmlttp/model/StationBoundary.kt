/*
 * A station boundary name with its direction, both nullable strings.
 */
package cz.melterel.etd.xmlttp.model

class StationBoundary {
    var direction: String? = null
    var stationBoundaryName: String? = null
}
