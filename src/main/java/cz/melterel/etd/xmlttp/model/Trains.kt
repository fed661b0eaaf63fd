/*
 * Holds the Train entries, each a train number with a note id.
 */
package cz.melterel.etd.xmlttp.model

class Trains {
    var trainsList: MutableList<Train>? = null
}
