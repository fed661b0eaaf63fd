/*
 * One rolling resistance: an id, an abbreviation and a text handle, all nullable strings.
 */
package cz.melterel.etd.xmlttp.model

class RollingResistance {
    var id: String? = null
    var abbreviation: String? = null
    var textHandle: String? = null
}
