/*
 * One way brake: an id and a text handle, both nullable strings.
 */
package cz.melterel.etd.xmlttp.model

class WayBrake {
    var id: String? = null
    var textHandle: String? = null
}
