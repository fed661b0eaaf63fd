/*
 * Holds the list of EV entries, which is null rather than empty by default.
 */
package cz.melterel.etd.xmlttp.model

class EVs {
    var evList: MutableList<EV>? = null
}
