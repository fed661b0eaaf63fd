/*
 * Holds a list of EVId entries, which is null until something sets it.
 */
package cz.melterel.etd.xmlttp.model

class EVIds {
    var evIdsList: MutableList<EVId>? = null
}
