/*
 * Holds the list of WayBrake entries, which is null until it is set.
 */
package cz.melterel.etd.xmlttp.model

class WayBrakes {
    var wayBrakeList: MutableList<WayBrake>? = null
}
