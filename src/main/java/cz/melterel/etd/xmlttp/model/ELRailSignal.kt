/*
 * A qualifier together with its ELRailSignalRecord entries; the list stays null until set.
 */
package cz.melterel.etd.xmlttp.model

class ELRailSignal {
    var qualifier: String? = null
    var records: MutableList<ELRailSignalRecord>? = null
}
