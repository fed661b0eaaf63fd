/*
 * Holds the list of RollingResistance entries, which is null until it is set.
 */
package cz.melterel.etd.xmlttp.model

class RollingResistances {
    var rollingResistanceList: MutableList<RollingResistance>? = null
}
