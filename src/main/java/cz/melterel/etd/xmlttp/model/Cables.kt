/*
 * Wraps the list of Cable entries, which is null by default rather than empty.
 */
package cz.melterel.etd.xmlttp.model

class Cables {
    var cableList: MutableList<Cable>? = null
}
