/*
 * Holds the timetable's TTPItem entries; the list is null until it is set.
 */
package cz.melterel.etd.xmlttp.model

class TTPList {
    var ttps: MutableList<TTPItem>? = null
}
